// Stand-in for the simulation library, which no registry serves: a check box bound to a boolean.
package org.colos.ejs.library.control;

import java.awt.Component;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> change("action", "variable", box.isSelected()));
  }

  @Override
  public Component getComponent() { return box; }

  @Override
  void set(String property, Object value) {
    if (property.equals("text")) box.setText((String) value);
    else if (property.equals("variable")) box.setSelected(toBoolean(value));
    else super.set(property, value);
  }
}
