// Stand-in for the simulation library, which no registry serves: an element of a view and its bindings
// to the model.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.BoxLayout;

public abstract class ControlElement {
  private static final List<String> ACTIONS = List.of("action", "pressaction", "dragaction", "onClosing");
  EjsControl control;
  String name;
  private Object position;
  private boolean updating;
  private final Map<String, Object> bindings = new HashMap<String, Object>();
  private final Map<String, Method> actions = new HashMap<String, Method>();

  /** The Swing component of this element, or null for one that is drawn in a plotting panel. */
  public abstract Component getComponent();

  void init() { }

  void add(ControlElement child) { ((Container) getComponent()).add(child.getComponent(), child.position); }

  /**
   * A value in double quotes is that text; a public field of the model is bound to it; "name()" calls
   * that public method of the model, on the event for an action, else at every update; anything else is
   * a constant.
   */
  public ControlElement setProperty(String property, String value) {
    Object binding = null;
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      value = value.substring(1, value.length() - 1);
    } else {
      try {
        Class<?> modelClass = control.simulation.getModel().getClass();
        binding = value.endsWith("()") ? modelClass.getMethod(value.substring(0, value.length() - 2)) : modelClass.getField(value);
      } catch (NoSuchMethodException | NoSuchFieldException exc) { /* a constant */ }
    }
    if (binding == null) apply(property, value);
    else if (ACTIONS.contains(property)) actions.put(property, (Method) binding);
    else {
      bindings.put(property, binding);
      apply(property, read(binding));
    }
    return this;
  }

  private Object read(Object binding) {
    try {
      Object model = control.simulation.getModel();
      return binding instanceof Field ? ((Field) binding).get(model) : ((Method) binding).invoke(model);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(exc);
    }
  }

  void update() {
    for (Map.Entry<String, Object> entry : bindings.entrySet()) apply(entry.getKey(), read(entry.getValue()));
  }

  private void apply(String property, Object value) {
    updating = true;
    set(property, value);
    updating = false;
  }

  /** A change by the user: writes the bound variables (property, value pairs), calls the action, updates. */
  void change(String action, Object... propertiesAndValues) {
    if (updating) return;
    Object model = control.simulation.getModel();
    try {
      for (int i = 0; i < propertiesAndValues.length; i += 2) {
        Object binding = bindings.get(propertiesAndValues[i]);
        if (binding instanceof Field) ((Field) binding).set(model, propertiesAndValues[i + 1]);
      }
      if (actions.containsKey(action)) actions.get(action).invoke(model);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(exc);
    }
    control.simulation.update();
  }

  void set(String property, Object value) {
    switch (property) {
      case "position": // before "parent": a border layout's place, such as "center"
        String place = (String) value;
        position = Character.toUpperCase(place.charAt(0)) + place.substring(1);
        break;
      case "parent":
        control.getElement((String) value).add(this);
        break;
      case "size":
        getComponent().setPreferredSize(dimension(value));
        break;
      case "layout":
        ((Container) getComponent()).setLayout(layout((String) value));
        break;
      default:
    }
  }

  private LayoutManager layout(String value) {
    if (value.equals("border")) return new BorderLayout();
    if (value.equals("vbox")) return new BoxLayout((Container) getComponent(), BoxLayout.Y_AXIS);
    String[] rowsAndColumns = value.substring("grid:".length()).split(",");
    return new GridLayout(Integer.parseInt(rowsAndColumns[0]), Integer.parseInt(rowsAndColumns[1]));
  }

  static Dimension dimension(Object value) {
    String[] size = ((String) value).split(",");
    return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
  }

  static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean((String) value);
  }

  /** A Color, or the name of one of Color's constants, such as "blue". */
  static Color toColor(Object value) {
    if (!(value instanceof String)) return (Color) value;
    try {
      return (Color) Color.class.getField((String) value).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No such color: " + value);
    }
  }

  /** Where the number starts in a format such as "x1 = 0.##": the text before it is shown as it is. */
  private static int numberStart(String format) {
    int start = format.length();
    while (start > 0 && "0#.,".indexOf(format.charAt(start - 1)) >= 0) start--;
    return start;
  }

  static String format(String format, double value) {
    if (format == null) return String.valueOf(value);
    int start = numberStart(format);
    return format.substring(0, start) + new DecimalFormat(format.substring(start), DecimalFormatSymbols.getInstance(Locale.US)).format(value);
  }

  /** The number in a text, with or without the format's text before it; NumberFormatException if none. */
  static double parse(String format, String text) {
    text = text.trim();
    String prefix = format == null ? "" : format.substring(0, numberStart(format)).trim();
    if (!prefix.isEmpty() && text.startsWith(prefix)) text = text.substring(prefix.length());
    return Double.parseDouble(text.trim());
  }
}
