/*
 * Builds the whole interface of the vector addition simulation. A plotting panel shows vector 1,
 * vector 2 drawn from vector 1's tip, and the resultant from the origin, each with its x and y
 * legs. A right-hand column holds check boxes, sliders and buttons, an answer table sits below,
 * and a separate frame holds the help. Each property value is either a constant or the name of a
 * model variable or of a "_method_for_..." model method, so the elements show the model's state
 * and user actions call back into the model. Small helpers fill in each kind of element's parent
 * and shared properties, so each call names only what differs.
 */
package EP.EP_chapter01.vector_addition_sim4_v4_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlArrow;
import org.colos.ejs.library.control.ControlButton;
import org.colos.ejs.library.control.ControlCheckBox;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.ControlFrame;
import org.colos.ejs.library.control.ControlNumberField;
import org.colos.ejs.library.control.ControlPanel;
import org.colos.ejs.library.control.ControlPlottingPanel;
import org.colos.ejs.library.control.ControlSlider;
import org.colos.ejs.library.control.ControlTextField;
import org.colos.ejs.library.control.EjsControl;

/**
 * The view: creates every element, places it and binds it to the model. Texts, formats and sizes are
 * set by the simulation's setViewLocale().
 */
class vector_addition_sim4_v4View extends EjsControl implements View {

  /**
   * Every element is built and bound here, and each element names its parent by element name, so
   * each parent is created before its children.
   */
  public vector_addition_sim4_v4View(vector_addition_sim4_v4Simulation sim, String replaceName, java.awt.Frame replaceOwnerFrame) {
    super(sim, replaceName, replaceOwnerFrame);
    addElement(new ControlFrame(), "MainWindow")
      .setProperty("layout", "border");

    // The axis range is not fixed: its four bounds come from model methods, so the plot can
    // rescale as the vectors change.
    addElement(new ControlPlottingPanel(), "plottingPanel")
      .setProperty("position", "center")
      .setProperty("parent", "MainWindow")
      .setProperty("minimumX", "_method_for_plottingPanel_minimumX()")
      .setProperty("maximumX", "_method_for_plottingPanel_maximumX()")
      .setProperty("minimumY", "_method_for_plottingPanel_minimumY()")
      .setProperty("maximumY", "_method_for_plottingPanel_maximumY()");
    // Each vector gets an x leg along the x axis from its tail and a y leg rising from the end of
    // that leg, so the legs meet at the tip; for vector 1 they run (0,0) to (L1x,0) to (L1x,L1y).
    arrow("vector1x", "0", "0", "L1x", "0", "showcomp", "cyan");
    arrow("vector1y", "L1x", "0", "0", "L1y", "showcomp", "cyan");
    // Only the two vector arrows are enabled, not their legs or the resultant, and they have drag
    // and release actions, so the user moves them by their tips.
    arrow("vector1", "0", "0", "L1x", "L1y", "showarrows", "blue")
      .setProperty("enabled", "true")
      .setProperty("dragaction", "_method_for_vector1_dragaction()")
      .setProperty("action", "_method_for_vector1_action()");
    // Vector 2 starts at vector 1's tip (L1x, L1y), so the two are drawn head to tail; the x
    // position of its y leg comes from a model method rather than a variable.
    arrow("vector2x", "L1x", "L1y", "L2x", "0", "showcomp", "orange");
    arrow("vector2y", "_method_for_vector2y_x()", "L1y", "0", "L2y", "showcomp", "orange");
    arrow("vector2", "L1x", "L1y", "L2x", "L2y", "showarrows", "red")
      .setProperty("enabled", "true")
      .setProperty("pressaction", "_method_for_vector2_pressaction()")
      .setProperty("dragaction", "_method_for_vector2_dragaction()")
      .setProperty("action", "_method_for_vector2_action()");
    // The resultant and its legs start at the origin; its legs are shown by show3comp, a flag that
    // is separate from the components check box's showcomp.
    arrow("vector3x", "0", "0", "L3x", "0", "show3comp", "magenta");
    arrow("vector3y", "L3x", "0", "0", "L3y", "show3comp", "magenta");
    arrow("vector3", "0", "0", "L3x", "L3y", "showres", "black");

    addElement(new ControlPanel(), "RightPanel")
      .setProperty("position", "east")
      .setProperty("parent", "MainWindow")
      .setProperty("layout", "vbox");
    // The 11 rows match the 11 elements added to this panel in order: two check boxes, Reset, four
    // sliders, Check, Show, reset and instructions.
    addElement(new ControlPanel(), "ButtonsPanel")
      .setProperty("parent", "RightPanel")
      .setProperty("layout", "grid:11,1");
    addElement(new ControlCheckBox(), "showresultant")
      .setProperty("parent", "ButtonsPanel")
      .setProperty("variable", "showres");
    addElement(new ControlCheckBox(), "showcomponents")
      .setProperty("parent", "ButtonsPanel")
      .setProperty("variable", "showcomp");
    button("Reset", "_method_for_Reset_action()");
    // Lengths run from 0 to 10 and angles from 0 to 360; the angle sliders also have a drag
    // action, the length sliders only a release action.
    slider("length1", "L1", "10")
      .setProperty("action", "_method_for_length1_action()");
    slider("length2", "L2", "10")
      .setProperty("action", "_method_for_length2_action()");
    slider("angle1", "angle1", "360")
      .setProperty("dragaction", "_method_for_angle1_dragaction()")
      .setProperty("action", "_method_for_angle1_action()");
    slider("angle2", "angle2", "360")
      .setProperty("dragaction", "_method_for_angle2_dragaction()")
      .setProperty("action", "_method_for_angle2_action()");
    button("Check", "_method_for_Check_action()");
    button("Show", "_method_for_Show_action()");
    // "reset" and "Reset" are separate elements whose names differ only in case, each with its own
    // action method.
    button("reset", "_method_for_reset_action()");
    // The label is bound to the model variable helpLabel rather than fixed, so the model can
    // change it.
    button("instructions", "_method_for_instructions_action()")
      .setProperty("text", "helpLabel");
    text("resAngle", "RightPanel");
    addElement(new ControlNumberField(), "resAngleEntry")
      .setProperty("parent", "RightPanel")
      .setProperty("variable", "enterangle");
    mark("resAnglecheck", "anglecorrect", "RightPanel");

    // 4 rows by 7 columns: the seven headers fill the first row, then each pass of the loop below
    // adds seven cells for one vector, filling rows 2 to 4.
    addElement(new ControlPanel(), "Table")
      .setProperty("position", "south")
      .setProperty("parent", "MainWindow")
      .setProperty("layout", "grid:4,7");
    for (String header : new String[] { "tf1", "xcomp", "checkx", "ycomp", "checky", "length", "checkL" })
      text(header, "Table");
    // For n = 2 the cells bind enterL2x, x2correct, enterL2y, y2correct, enterL2 and L2correct.
    for (String n : new String[] { "1", "2", "3" }) { // vector 1, vector 2, the resultant
      text("vec" + n, "Table");
      number("x" + n, "enterL" + n + "x");
      mark("checkx" + n, "x" + n + "correct", "Table");
      number("y" + n, "enterL" + n + "y");
      mark("checky" + n, "y" + n + "correct", "Table");
      number("l" + n, "enterL" + n);
      mark("checkL" + n, "L" + n + "correct", "Table");
    }
    getElement("MainWindow").setProperty("visible", "true"); // shown once its content is built

    // A second frame, whose visibility follows helpFlag and whose closing calls a model method.
    addElement(new ControlFrame(), "helpBox")
      .setProperty("layout", "grid:10,1")
      .setProperty("visible", "helpFlag")
      .setProperty("onClosing", "_method_for_helpBox_onClosing()");
    // A grid fills in the order of adding, so line10 shows as the eighth line, between line7 and
    // line8.
    for (String line : new String[] { "line1", "line2", "line3", "line4", "line5", "line6", "line7", "line10", "line8", "line9" })
      text(line, "helpBox");
  }

  /**
   * Every arrow goes in the plotting panel; x and y give its tail, sizeX and sizeY the offset to
   * its tip, and visible names the boolean that shows it.
   */
  private ControlElement arrow(String name, String x, String y, String sizeX, String sizeY, String visible, String color) {
    return addElement(new ControlArrow(), name)
      .setProperty("parent", "plottingPanel")
      .setProperty("x", x)
      .setProperty("y", y)
      .setProperty("sizeX", sizeX)
      .setProperty("sizeY", sizeY)
      .setProperty("visible", visible)
      .setProperty("color", color);
  }

  private ControlElement button(String name, String action) {
    return addElement(new ControlButton(), name)
      .setProperty("parent", "ButtonsPanel")
      .setProperty("action", action);
  }

  /**
   * Every slider starts at 0 and goes in ButtonsPanel.
   */
  private ControlElement slider(String name, String variable, String maximum) {
    return addElement(new ControlSlider(), name)
      .setProperty("parent", "ButtonsPanel")
      .setProperty("minimum", "0")
      .setProperty("maximum", maximum)
      .setProperty("variable", variable);
  }

  /** A text that the user does not edit. */
  private ControlElement text(String name, String parent) {
    return addElement(new ControlTextField(), name)
      .setProperty("parent", parent)
      .setProperty("editable", "false");
  }

  /** A mark of the check: the text and background of the variable. */
  private void mark(String name, String variable, String parent) {
    // For the variable "x1correct" the mark shows x1correct and takes its colour from
    // x1correctbackground.
    text(name, parent)
      .setProperty("value", variable)
      .setProperty("background", variable + "background");
  }

  /**
   * Every number field goes in the Table panel; resAngleEntry is built inline instead because it
   * belongs to RightPanel.
   */
  private void number(String name, String variable) {
    addElement(new ControlNumberField(), name)
      .setProperty("parent", "Table")
      .setProperty("variable", variable);
  }
}
