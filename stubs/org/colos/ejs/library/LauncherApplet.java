// Stand-in for the simulation library, which no registry serves: a panel in the place of the applet
// that hosts a model.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class LauncherApplet extends JPanel {
  /** Moves the content of the model's window into this applet and hides the emptied window. */
  public void captureWindow(Model model, String windowName) {
    Component content = model._getView().getComponent(windowName);
    Window window = SwingUtilities.getWindowAncestor(content);
    setLayout(new BorderLayout());
    add(content, BorderLayout.CENTER);
    if (window != null) window.setVisible(false);
  }
}
