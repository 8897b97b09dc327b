/*
 * Tests the simulation end to end through its real Swing components, which each test finds by
 * element name through the model's view. Before each test a fresh model is built after the static
 * setup, and afterwards every window is disposed, so frame counts start from nothing left visible.
 * Tests click buttons, move sliders, type into fields with a key event and Enter, and send mouse
 * events at the pixels that the plotting panel maps model points to. They then check model fields,
 * field texts and colours, and colours painted into an offscreen image of the plot.
 */
package EP.EP_chapter01.vector_addition_sim4_v4_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.control.ControlPlottingPanel;
import org.colos.ejs.library.control.EjsControl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the real components of the program as main builds it. */
class vector_addition_sim4_v4Test {
  /**
   * A fresh model for each test; its _view gives access to the elements.
   */
  private vector_addition_sim4_v4 model;

  @BeforeEach
  void start() {
    String[] args = new String[0];
    // The static setup runs before the model is built, with no options.
    vector_addition_sim4_v4._common_initialization(args);
    model = new vector_addition_sim4_v4(args);
  }

  @AfterEach
  void close() {
    // Every window is disposed, including help, description pages and host frames, so that
    // visibleFrames in the next test counts only that test's frames.
    for (Window window : Window.getWindows()) window.dispose();
  }

  @Test
  void startShowsTheWindowWithTheVectorsHeadToTail() {
    assertEquals(1, visibleFrames("Vector Addition"));
    BufferedImage image = plotImage();
    // vector 2 is drawn last, from the tip of vector 1
    assertTrue(near(image, plot().toPixel(model.L1x + model.L2x / 2, model.L1y + model.L2y / 2), Color.RED));
    // The dot product is above -0.9·L1·L2 while the angle between the vectors is under about 154°;
    // with L1 = L2 = 5 pointing opposite, it is -25 against -22.5, so the check is skipped because
    // red covers blue.
    if (model.L1x * model.L2x + model.L1y * model.L2y > -0.9 * model.L1 * model.L2) // vector 2 does not run back over it
      assertTrue(near(image, plot().toPixel(model.L1x / 2, model.L1y / 2), Color.BLUE));
  }

  @Test
  void optionsSetTheLookAndFeelAndTheScreen() throws Exception {
    // Screen index 1 needs at least two screen devices, or the lookup below throws.
    System.setProperty("screen", "1");
    try {
      vector_addition_sim4_v4.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      Object screen1 = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[1];
      assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isVisible()
          && frame.getTitle().equals("Vector Addition") && frame.getGraphicsConfiguration().getDevice() == screen1));
    } finally {
      // The property, the default screen and the Metal look and feel are restored, so later tests
      // start from the usual settings.
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(0);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test
  void modelPaneIsTheMainWindowContentWithNoWindowOfItsOwn() {
    JFrame host = new JFrame();
    JComponent pane = vector_addition_sim4_v4.getModelPane(new String[0], host);
    host.add(pane);
    assertTrue(all(pane).stream().anyMatch(c -> c instanceof AbstractButton && "Check Answers".equals(((AbstractButton) c).getText())));
    // Still one titled frame, the one from start(), so getModelPane opened no frame of its own.
    assertEquals(1, visibleFrames("Vector Addition"));
  }

  @Test
  void checkBoxesShowTheResultantAndItsComponentsOnlyTogether() {
    // The vectors get nonzero lengths and angles, so that every leg has a visible extent.
    slide("length1", 0.5);
    slide("angle1", 0.1);
    slide("length2", 0.5);
    slide("angle2", 0.125);
    click("showcomponents");
    assertTrue(model.showcomp);
    assertFalse(model.show3comp);
    // Cyan is sampled at the middle of vector 1's x leg, (L1x/2, 0).
    assertTrue(near(plotImage(), plot().toPixel(model.L1x / 2, 0), Color.CYAN));
    // Orange is sampled at the middle of vector 2's y leg, which stands at x = L1x + L2x.
    assertTrue(near(plotImage(), plot().toPixel(model.L1x + model.L2x, model.L1y + model.L2y / 2), Color.ORANGE));
    click("showresultant");
    assertTrue(model.show3comp);
    assertTrue(near(plotImage(), plot().toPixel(model.L3x / 2, 0), Color.MAGENTA));
    assertTrue(near(plotImage(), plot().toPixel(model.L3x / 2, model.L3y / 2), Color.BLACK));
    click("showcomponents");
    // Unchecking the components hides the resultant's legs too, although the resultant check box
    // is still set.
    assertFalse(model.show3comp);
  }

  @Test
  void resetVectorsDrawsNewVectorsAndClearsTheTable() {
    double before = model.L1x;
    // An entry and a checked mark are made first, so that clearing them can be seen.
    type("x1", "3");
    click("Check");
    click("Reset");
    assertNotEquals(before, model.L1x);
    assertEquals(0, model.enterL1x);
    // A cleared field still shows its label before the number.
    assertEquals("x1 = 0", text("x1"));
    assertEquals("  ?", text("checkx1"));
  }

  @Test
  void slidersMoveTheVectorsAndReleaseClearsTheTable() {
    JSlider length = component("length1");
    length.setValue(0); // a knob that is not moved keeps the exact value, so move it first
    type("x1", "3");
    // While the value is adjusting, the change counts as a drag, so the table entry survives until
    // release.
    length.setValueIsAdjusting(true);
    length.setValue(length.getMaximum() * 425 / 1000);
    assertEquals(4.25, model.L1, 1e-9);
    assertEquals(4.25 * Math.cos(model.theta1), model.L1x, 1e-9);
    assertEquals("Length of vector 1 = 4.25", ((TitledBorder) length.getBorder()).getTitle());
    assertEquals(3, model.enterL1x);
    length.setValueIsAdjusting(false);
    assertEquals(0, model.enterL1x);
    JSlider angle = component("angle1");
    angle.setValueIsAdjusting(true);
    // A quarter of the angle range is 90°, which puts vector 1 on the y axis, so L1y equals its
    // length; the tolerance covers slider rounding.
    angle.setValue(angle.getMaximum() / 4);
    assertEquals(4.25, model.L1y, 1e-3);
  }

  @Test
  void draggingATipChangesTheVectorUpToLengthTen() {
    type("x1", "3");
    JComponent panel = component("plottingPanel");
    // The press lands on vector 1's tip; dragging it to (3, 4) gives a length of 5 and an angle of
    // atan(4/3) = 53.13°, within pixel rounding.
    mouse(panel, MouseEvent.MOUSE_PRESSED, plot().toPixel(model.L1x, model.L1y));
    mouse(panel, MouseEvent.MOUSE_DRAGGED, plot().toPixel(3, 4));
    assertEquals(5, model.L1, 0.1);
    assertEquals(53.13, model.angle1, 1);
    assertEquals("Length of vector 1 = " + new DecimalFormat("0.###").format(model.L1),
        ((TitledBorder) ((JSlider) component("length1")).getBorder()).getTitle());
    // A tip dragged to length 30 is held at length 10, so it ends near (10, 0).
    mouse(panel, MouseEvent.MOUSE_DRAGGED, plot().toPixel(30, 0));
    assertEquals(10, model.L1, 1e-9);
    assertEquals(10, model.L1x, 0.1);
    // A drag leaves the typed entry; only the release clears it.
    assertEquals(3, model.enterL1x);
    mouse(panel, MouseEvent.MOUSE_RELEASED, plot().toPixel(30, 0));
    assertEquals(0, model.enterL1x);
  }

  @Test
  void typedAnswersAreCheckedAgainstTheTolerances() {
    JTextField x1 = component("x1");
    // A key typed alone marks the field yellow, as being edited.
    x1.dispatchEvent(new KeyEvent(x1, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '3'));
    assertEquals(Color.YELLOW, x1.getBackground());
    // The field's label may be typed before the number; 0.05 off is within the tolerance, and
    // Enter turns the field white.
    type("x1", String.format(Locale.US, "x1 = %.2f", model.L1x + 0.05));
    assertEquals(Color.WHITE, x1.getBackground());
    type("y1", String.valueOf(model.L1y + 0.15));
    type("resAngleEntry", String.valueOf(model.angle3 + 0.1));
    // Text that is not a number leaves the field yellow and the variable at 0.
    type("l1", "abc");
    assertEquals(Color.YELLOW, ((JTextField) component("l1")).getBackground());
    assertEquals(0, model.enterL1);
    click("Check");
    assertEquals("  Yes", text("checkx1"));
    assertEquals(Color.GREEN, ((JTextField) component("checkx1")).getBackground());
    assertEquals("  No", text("checky1"));
    assertEquals(Color.RED, ((JTextField) component("checky1")).getBackground());
    assertEquals("  Yes", text("resAnglecheck"));
  }

  @Test
  void showAnswersFillsTheTableAndCheckLeavesTheMarks() {
    click("Show");
    // Show writes each value with at most two decimals after the field's label, but the model
    // variable gets the exact value.
    assertEquals(String.format(Locale.US, "x1 = %s", new DecimalFormat("0.##").format(model.L1x)), text("x1"));
    assertEquals(model.L3, model.enterL3);
    click("Check");
    // After Show, Check marks nothing right or wrong.
    assertEquals("  ?", text("checkx1"));
  }

  @Test
  void resetSimulationRestartsWithHelpHiddenAndTheTableCleared() {
    // Help is opened first, so that the reset has it to hide.
    click("instructions");
    type("x1", "3");
    double before = model.L1x;
    click("reset");
    assertFalse(helpWindow().isVisible());
    assertEquals("Show Help", ((AbstractButton) component("instructions")).getText());
    assertNotEquals(before, model.L1x);
    assertEquals("x1 = 0", text("x1"));
  }

  @Test
  void helpButtonAndClosingTheWindowShowAndHideTheHelp() {
    click("instructions");
    assertTrue(helpWindow().isVisible());
    assertEquals("Help", helpWindow().getTitle());
    // Index 7 is the eighth line of the help grid, which the view fills with line10.
    assertTrue(((JTextField) helpWindow().getContentPane().getComponent(7)).getText().startsWith("Fix all"));
    assertEquals("Hide Help", ((AbstractButton) component("instructions")).getText());
    click("instructions");
    assertFalse(helpWindow().isVisible());
    click("instructions");
    // Closing by the window's close event, not by the button, must hide the help and restore the
    // button's label as well.
    helpWindow().dispatchEvent(new WindowEvent(helpWindow(), WindowEvent.WINDOW_CLOSING));
    assertFalse(helpWindow().isVisible());
    assertEquals("Show Help", ((AbstractButton) component("instructions")).getText());
  }

  @Test
  void plotRangeFollowsTheLengths() {
    slide("length1", 0.6);
    // The y range is expected to run from -(L1+L2) to L1+L2.
    Point top = plot().toPixel(0, model.L1 + model.L2), bottom = plot().toPixel(0, -model.L1 - model.L2);
    // the plot is wider than high, so its range fills the height less a margin of 20 pixels at each end
    assertEquals(((JComponent) component("plottingPanel")).getHeight() - 40, bottom.y - top.y, 1);
  }

  @Test
  void descriptionPagesOpenFromTheEmbeddedPane() throws Exception {
    for (String[] page : new String[][] { { "Vector Addition", "head to tail" }, { "Activities", "Check Answers" } }) {
      JFrame host = new JFrame(); // a new one, active, as the window that the user right-clicks in is
      JComponent pane = vector_addition_sim4_v4.getModelPane(new String[0], host);
      host.add(pane);
      host.pack();
      host.setVisible(true);
      // A right-button press flagged as the popup trigger opens the page menu.
      pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
      // An empty task waits until the tasks queued before it, such as showing the menu, have run.
      SwingUtilities.invokeAndWait(() -> { });
      // The menu item is found by the page's title among every window's components and clicked.
      windowComponents().filter(c -> c instanceof JMenuItem && ((JMenuItem) c).getText().equals(page[0]))
          .findFirst().map(c -> (JMenuItem) c).get().doClick(0);
      assertTrue(windowComponents().anyMatch(c -> c instanceof JEditorPane && ((JEditorPane) c).getText().contains(page[1])
          && ((JFrame) ((JComponent) c).getTopLevelAncestor()).getTitle().equals(page[0])));
    }
  }

  @Test
  void pagesSwitchOnAndOffAndAnUnknownPageOnlyWarns() {
    // With "Cons Page" off, a slider move no longer changes L1x; back on, half the length range,
    // 5, gives L1x = 5·cos(theta1).
    model._setPageEnabled("Cons Page", false);
    double before = model.L1x;
    slide("length1", 0);
    assertEquals(before, model.L1x);
    model._setPageEnabled("Cons Page", true);
    slide("length1", 0.5);
    assertEquals(5 * Math.cos(model.theta1), model.L1x, 1e-9);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream standard = System.out;
    // Standard output is captured to read the warning and restored before the check.
    System.setOut(new PrintStream(out));
    model._setPageEnabled("Other Page", false);
    System.setOut(standard);
    assertTrue(out.toString().contains("Page not found: Other Page"));
  }

  @Test
  void anAppletCapturesTheMainWindow() {
    LauncherApplet applet = new LauncherApplet();
    vector_addition_sim4_v4 applied = new vector_addition_sim4_v4(null, null, null, applet, null, true);
    assertSame(applet, applied._getView().getComponent("MainWindow").getParent());
    // One visible titled frame, the one from start(), so the applet's model shows no frame of its
    // own.
    assertEquals(1, visibleFrames("Vector Addition"));
  }

  @SuppressWarnings("unchecked")
  private <T> T component(String name) { return (T) model._view.getComponent(name); }

  private ControlPlottingPanel plot() { return (ControlPlottingPanel) model._view.getElement("plottingPanel"); }

  /**
   * Paints the plotting panel into an RGB image of its own size; this needs a laid-out panel, as a
   * width or height of 0 makes BufferedImage throw.
   */
  private BufferedImage plotImage() {
    JComponent panel = component("plottingPanel");
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    panel.paint(image.getGraphics());
    return image;
  }

  private void slide(String name, double fraction) {
    JSlider slider = component(name);
    // The fraction of the maximum is truncated to an int, so 0.5 of 1001 gives 500.
    slider.setValue((int) (slider.getMaximum() * fraction));
  }

  /**
   * The help window is found through its first line.
   */
  private JFrame helpWindow() { return (JFrame) ((JComponent) component("line1")).getTopLevelAncestor(); }

  private String text(String name) { return ((JTextField) component(name)).getText(); }

  private void click(String name) { ((AbstractButton) component(name)).doClick(0); }

  /** Types a key, so that the field turns yellow, then the text, then Enter. */
  private void type(String name, String text) {
    JTextField field = component(name);
    // The first character is sent as a typed key, so an empty text throws here.
    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, text.charAt(0)));
    field.setText(text);
    // postActionEvent fires the field's action as Enter would.
    field.postActionEvent();
  }

  private static void mouse(Component target, int id, Point at) {
    // Left-button events at the given pixel, not popup triggers.
    target.dispatchEvent(new MouseEvent(target, id, 0, InputEvent.BUTTON1_DOWN_MASK, at.x, at.y, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Looks for an exact RGB match in the 5 by 5 pixels around the point, which allows for line
   * width and rounding; a point within 2 pixels of the edge makes getRGB throw.
   */
  private static boolean near(BufferedImage image, Point at, Color color) {
    for (int x = at.x - 2; x <= at.x + 2; x++)
      for (int y = at.y - 2; y <= at.y + 2; y++)
        if (image.getRGB(x, y) == color.getRGB()) return true;
    return false;
  }

  private static long visibleFrames(String title) {
    // Counts visible frames with exactly this title.
    return Arrays.stream(Frame.getFrames()).filter(frame -> frame.isVisible() && frame.getTitle().equals(title)).count();
  }

  private static java.util.stream.Stream<Component> windowComponents() {
    return Arrays.stream(Window.getWindows()).flatMap(window -> all(window).stream());
  }

  /**
   * Collects every component below the container depth first, each parent before its children.
   */
  private static List<Component> all(Container container) {
    List<Component> components = new ArrayList<Component>();
    for (Component child : container.getComponents()) {
      components.add(child);
      if (child instanceof Container) components.addAll(all((Container) child));
    }
    return components;
  }
}
