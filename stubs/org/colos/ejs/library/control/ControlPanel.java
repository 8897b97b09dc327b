// Stand-in for the simulation library, which no registry serves: a panel that holds other elements.
package org.colos.ejs.library.control;

import java.awt.Component;

import javax.swing.JPanel;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Component getComponent() { return panel; }
}
