// Stand-in for the simulation library, which no registry serves: a button that calls its action.
package org.colos.ejs.library.control;

import java.awt.Component;

import javax.swing.JButton;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> change("action"));
  }

  @Override
  public Component getComponent() { return button; }

  @Override
  void set(String property, Object value) {
    if (property.equals("text")) button.setText((String) value);
    else super.set(property, value);
  }
}
