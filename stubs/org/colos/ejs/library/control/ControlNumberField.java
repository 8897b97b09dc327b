// Stand-in for the simulation library, which no registry serves: a field where a number is typed.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class ControlNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private double value;
  private String format;

  /** Typing turns the field yellow; Enter takes a number, with or without the format's text before it. */
  public ControlNumberField() {
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent event) {
        if (event.getKeyChar() != '\n') field.setBackground(Color.YELLOW);
      }
    });
    field.addActionListener(event -> {
      try {
        change("action", "variable", parse(format, field.getText()));
      } catch (NumberFormatException exc) { /* not a number: not taken */ }
    });
  }

  @Override
  public Component getComponent() { return field; }

  @Override
  void set(String property, Object newValue) {
    if (property.equals("variable")) value = toDouble(newValue);
    else if (property.equals("format")) format = (String) newValue;
    else {
      super.set(property, newValue);
      return;
    }
    field.setText(format(format, value));
    field.setBackground(Color.WHITE);
  }
}
