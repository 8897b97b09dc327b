// Stand-in for the simulation library, which no registry serves: joins a model to its view.
package org.colos.ejs.library;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private JPopupMenu descriptionMenu;

  // The stand-in finds its resources on the class path, so no library folder is needed.
  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  // Nothing in this model plays, so the pace of a run is not kept.
  public void setFPS(int fps) { }

  public void setStepsPerDisplay(int steps) { }

  public void setAutoplay(boolean autoplay) { }

  public void reset() {
    model._resetModel();
    model._initializeModel();
    model._resetSolvers();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  // The options that this program takes are read by the model's _common_initialization.
  public void processArguments(String[] args) { }

  /** No translation ships, so the text is the one given. */
  public String translateString(String key, String text) { return text; }

  public String getMainWindow() { return null; }

  protected void setViewLocale() { }

  /** Offers the page on a right-click in the main window's content. */
  public void addDescriptionPage(String title, String file, int width, int height) {
    if (descriptionMenu == null) {
      descriptionMenu = new JPopupMenu();
      Component content = view.getComponent(getMainWindow());
      Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
        MouseEvent mouse = (MouseEvent) event;
        // shown after the press is handled, or an open menu's own handling of the press closes it again
        if (mouse.isPopupTrigger() && SwingUtilities.isDescendingFrom(mouse.getComponent(), content))
          SwingUtilities.invokeLater(() -> descriptionMenu.show(mouse.getComponent(), mouse.getX(), mouse.getY()));
      }, AWTEvent.MOUSE_EVENT_MASK);
    }
    descriptionMenu.add(title).addActionListener(event -> showDescriptionPage(title, file, width, height));
  }

  /** The page is found beside the codebase when there is one, else on the resource search paths. */
  private void showDescriptionPage(String title, String file, int width, int height) {
    try {
      URL url = codebase != null ? new URL(codebase, file) : ResourceLoader.getResource(file);
      if (url == null) throw new IOException("not found");
      try (InputStream in = url.openStream()) {
        JEditorPane page = new JEditorPane("text/html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        page.setEditable(false);
        JFrame window = new JFrame(title);
        window.add(new JScrollPane(page));
        window.setSize(width, height);
        window.setVisible(true);
      }
    } catch (IOException exc) {
      System.err.println("Description page " + file + ": " + exc.getMessage());
    }
  }
}
