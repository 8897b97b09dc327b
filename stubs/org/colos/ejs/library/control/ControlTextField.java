// Stand-in for the simulation library, which no registry serves: a field that shows a text.
package org.colos.ejs.library.control;

import java.awt.Component;

import javax.swing.JTextField;

public class ControlTextField extends ControlElement {
  private final JTextField field = new JTextField();

  @Override
  public Component getComponent() { return field; }

  @Override
  void set(String property, Object value) {
    if (property.equals("value")) field.setText((String) value);
    else if (property.equals("background")) field.setBackground(toColor(value));
    else if (property.equals("editable")) field.setEditable(toBoolean(value));
    else super.set(property, value);
  }
}
