// Stand-in for the simulation library, which no registry serves: an arrow drawn in a plotting panel.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;

public class ControlArrow extends ControlElement {
  double x, y, sizeX, sizeY;
  boolean visible = true, enabled;
  Color color = Color.BLACK;

  @Override
  public Component getComponent() { return null; }

  @Override
  void set(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "sizeX": sizeX = toDouble(value); break;
      case "sizeY": sizeY = toDouble(value); break;
      case "visible": visible = toBoolean(value); break;
      case "enabled": enabled = toBoolean(value); break;
      case "color": color = toColor(value); break;
      default: super.set(property, value);
    }
  }
}
