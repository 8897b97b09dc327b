// Stand-in for the simulation library, which no registry serves: a slider bound to a number, with its
// value shown in its format.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class ControlSlider extends ControlElement {
  private static final int STEPS = 1000;
  private final JSlider slider = new JSlider(0, STEPS, 0);
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double minimum = 0, maximum = 1, value;
  private int shown; // where the value last set puts the knob
  private String format;

  public ControlSlider() {
    slider.setBorder(border);
    slider.setMinimumSize(new Dimension(36, 30)); // lets a full panel shrink it to fit
    // dragaction while the knob is dragged, action when it is let go; a knob not moved keeps the value
    slider.addChangeListener(event -> change(slider.getValueIsAdjusting() ? "dragaction" : "action",
        "variable", slider.getValue() == shown ? value : minimum + (maximum - minimum) * slider.getValue() / STEPS));
  }

  @Override
  public Component getComponent() { return slider; }

  @Override
  void set(String property, Object newValue) {
    if (property.equals("variable")) value = toDouble(newValue);
    else if (property.equals("minimum")) minimum = toDouble(newValue);
    else if (property.equals("maximum")) maximum = toDouble(newValue);
    else if (property.equals("format")) format = (String) newValue;
    else {
      super.set(property, newValue);
      return;
    }
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    shown = slider.getValue();
    border.setTitle(format(format, value));
    slider.repaint();
  }
}
