// Stand-in for the simulation library, which no registry serves: a plot with axes, the same scale on
// both, that draws arrows and lets the tip of an enabled arrow be dragged.
package org.colos.ejs.library.control;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class ControlPlottingPanel extends ControlElement {
  private static final int MARGIN = 20, TIP = 8;
  private final List<ControlArrow> arrows = new ArrayList<ControlArrow>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private String title = "";
  private ControlArrow dragged;

  @SuppressWarnings("serial")
  private final JPanel panel = new JPanel() {
    @Override
    protected void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      Graphics2D g = (Graphics2D) graphics;
      g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, MARGIN - 5);
      g.setColor(Color.GRAY);
      line(g, toPixel(minimumX, 0), toPixel(maximumX, 0));
      line(g, toPixel(0, minimumY), toPixel(0, maximumY));
      g.setStroke(new BasicStroke(2));
      for (ControlArrow arrow : arrows) {
        if (!arrow.visible) continue;
        Point tail = toPixel(arrow.x, arrow.y), tip = toPixel(arrow.x + arrow.sizeX, arrow.y + arrow.sizeY);
        g.setColor(arrow.color);
        line(g, tail, tip);
        double angle = Math.atan2(tip.y - tail.y, tip.x - tail.x);
        for (double side : new double[] { -0.4, 0.4 }) {
          g.drawLine(tip.x, tip.y, tip.x - (int) Math.round(10 * Math.cos(angle + side)), tip.y - (int) Math.round(10 * Math.sin(angle + side)));
        }
      }
    }
  };

  public ControlPlottingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        if (event.getButton() != MouseEvent.BUTTON1) return;
        for (ControlArrow arrow : arrows) {
          if (arrow.visible && arrow.enabled && toPixel(arrow.x + arrow.sizeX, arrow.y + arrow.sizeY).distance(event.getPoint()) <= TIP) dragged = arrow;
        }
        moveTip(event, "pressaction");
      }

      @Override
      public void mouseDragged(MouseEvent event) { moveTip(event, "dragaction"); }

      @Override
      public void mouseReleased(MouseEvent event) {
        if (dragged != null) dragged.change("action");
        dragged = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  private void moveTip(MouseEvent event, String action) {
    if (dragged == null) return;
    double scale = scale();
    double x = minimumX + (event.getX() - left(scale)) / scale, y = maximumY - (event.getY() - top(scale)) / scale;
    dragged.change(action, "sizeX", x - dragged.x, "sizeY", y - dragged.y);
  }

  private static void line(Graphics g, Point from, Point to) { g.drawLine(from.x, from.y, to.x, to.y); }

  private double scale() {
    return Math.min((panel.getWidth() - 2 * MARGIN) / (maximumX - minimumX), (panel.getHeight() - 2 * MARGIN) / (maximumY - minimumY));
  }

  private double left(double scale) { return (panel.getWidth() - scale * (maximumX - minimumX)) / 2; }

  private double top(double scale) { return (panel.getHeight() - scale * (maximumY - minimumY)) / 2; }

  /** Where a point of the plot is drawn in the panel. */
  public Point toPixel(double x, double y) {
    double scale = scale();
    return new Point((int) Math.round(left(scale) + scale * (x - minimumX)), (int) Math.round(top(scale) + scale * (maximumY - y)));
  }

  @Override
  public Component getComponent() { return panel; }

  @Override
  void add(ControlElement child) { arrows.add((ControlArrow) child); }

  @Override
  void update() {
    super.update();
    panel.repaint();
  }

  @Override
  void set(String property, Object value) {
    switch (property) {
      case "title": title = (String) value; break;
      case "minimumX": minimumX = toDouble(value); break;
      case "maximumX": maximumX = toDouble(value); break;
      case "minimumY": minimumY = toDouble(value); break;
      case "maximumY": maximumY = toDouble(value); break;
      default: super.set(property, value);
    }
  }
}
