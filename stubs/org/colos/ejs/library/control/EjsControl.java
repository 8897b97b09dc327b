// Stand-in for the simulation library, which no registry serves: the named elements of a view.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  static int defaultScreen = -1;
  final Simulation simulation;
  final String replaceName;
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();

  /** Windows open on that screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The window named replaceName becomes a plain panel, for another program to place. */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    element.init();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  public void update() {
    for (ControlElement element : elements.values()) element.update();
  }
}
