// Stand-in for the simulation library, which no registry serves: a window, or a plain panel when the
// view replaces it.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ControlFrame extends ControlElement {
  private final JPanel content = new JPanel();
  private JFrame frame;

  @Override
  public Component getComponent() { return content; }

  @Override
  void init() {
    if (name.equals(control.replaceName)) return;
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen;
    frame = screen >= 0 && screen < screens.length ? new JFrame(screens[screen].getDefaultConfiguration()) : new JFrame();
    frame.setContentPane(content);
    // The main window ends the program; any other only hides.
    frame.setDefaultCloseOperation(name.equals(control.simulation.getMainWindow()) ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { change("onClosing"); }
    });
  }

  @Override
  void set(String property, Object value) {
    if (frame == null) super.set(property, value);
    else if (property.equals("title")) frame.setTitle((String) value);
    else if (property.equals("size")) {
      frame.setSize(dimension(value));
      frame.validate();
    }
    else if (property.equals("visible")) {
      if (frame.isVisible() != toBoolean(value)) frame.setVisible(toBoolean(value));
    }
    else super.set(property, value);
  }
}
