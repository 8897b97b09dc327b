/*
 * Connects an EJS model to its generated view and sets the run parameters for a vector addition
 * exercise. The constructor attaches translator and video helpers and flags whether the osp_ejs
 * system property says the code runs under EJS. It then links model and simulation both ways,
 * builds the view, sets the frame rate and steps per display, resets, and registers two HTML
 * description pages. getWindowsList and getMainWindow report window names. setViewLocale pushes
 * translatable titles, sizes, labels and number formats into named view elements before handing
 * over to the superclass.
 */
package EP.EP_chapter01.vector_addition_sim4_v4_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/** 
 * vector_addition_sim4_v4Simulation - override to change Simulation parameters.
 * DO NOT change the name of the class. 
 * Editing this file is allowed.
 *
 */
class vector_addition_sim4_v4Simulation extends Simulation {

  /**
   * The model must be fully constructed, because its own methods are called here and its
   * _simulation and _view fields are filled in.
   */
  public vector_addition_sim4_v4Simulation(vector_addition_sim4_v4 model, String _viewName, Frame _viewFrame, URL _codebase, boolean _forEditing) {
    super();
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil      = new VideoUtilClass();
    // "true".equals(...) yields false when the property is unset and getProperty returns null. The
    // catch covers environments where reading system properties throws, such as a security manager
    // refusing access.
    try { setUnderEjs("true".equals(java.lang.System.getProperty("osp_ejs"))); }
     catch (Exception ex) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(model);
    // Assigned before the view is built and before reset runs, so the model can reach this
    // simulation from then on.
    model._simulation = this;
    
    // One expression stores the new view in model._view and registers it with the simulation.
    setView(model._view = new vector_addition_sim4_v4View(this,_viewName,_viewFrame));
    // Only in applet mode is the window named "MainWindow" passed to the applet's captureWindow.
    if (model._isApplet()) model._getApplet().captureWindow(model,"MainWindow");

    // 25 frames per second; the steps per display come from the model's own preference.
    setFPS(25);
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches reset and disable autoplay, differing only in order. When editing, autoplay is
    // switched off before reset; otherwise reset runs first.
    if(_forEditing) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    
    // Relative paths whose file names contain a space. Each page is given a 558 by 355 size.
    addDescriptionPage("Vector Addition", "./vector_addition_sim4_v4_Intro 1.html",558,355);
    addDescriptionPage("Activities", "./vector_addition_sim4_v4_Intro 2.html",558,355);
  }

  /**
   * Index 0 and 1 fix the order. The names must match the elements "MainWindow" and "helpBox"
   * looked up in setViewLocale.
   */
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add(0,"MainWindow"); // Should be the real name
    list.add(1,"helpBox"); // Should be the real name
    return list;
  }

  /**
   * Returns the same name as entry 0 of getWindowsList.
   */
  public String getMainWindow() { return "MainWindow"; } // Should be one of the windows
  
  /**
   * Each translateString call takes a key of the form View.<element>.<property> plus the default
   * text used when no translation exists. Lines that only call getElement set nothing.
   */
  protected void setViewLocale() {
    getView().getElement("MainWindow")
    	.setProperty("title", translateString("View.MainWindow.title","Vector Addition"))
    	.setProperty("size", translateString("View.MainWindow.size","\"855,550\""));
    getView().getElement("RightPanel");
    getView().getElement("ButtonsPanel")
    	.setProperty("size", translateString("View.ButtonsPanel.size","\"240,405\""));
    getView().getElement("showresultant")
    	.setProperty("text", translateString("View.showresultant.text","show resultant"));
    getView().getElement("showcomponents")
    	.setProperty("text", translateString("View.showcomponents.text","show components"));
    getView().getElement("Reset")
    	.setProperty("text", translateString("View.Reset.text","Reset Vectors"));
    // The format pairs label text with a trailing decimal pattern. With 0.###, up to three
    // fraction digits are shown, so 2.5 would read "Length of vector 1 = 2.5".
    getView().getElement("length1")
    	.setProperty("format", translateString("View.length1.format","Length of vector 1 = 0.###"));
    getView().getElement("length2")
    	.setProperty("format", translateString("View.length2.format","Length of vector 2 = 0.###"));
    getView().getElement("angle1")
    	.setProperty("format", translateString("View.angle1.format","Angle of vector 1 = 0.##"));
    getView().getElement("angle2")
    	.setProperty("format", translateString("View.angle2.format","Angle of vector 2 = 0.##"));
    getView().getElement("Check")
    	.setProperty("text", translateString("View.Check.text","Check Answers"));
    getView().getElement("Show")
    	.setProperty("text", translateString("View.Show.text","Show Answers"));
    getView().getElement("reset")
    	.setProperty("text", translateString("View.reset.text","Reset Simulation"));
    getView().getElement("instructions");
    getView().getElement("resAngle")
    	.setProperty("value", translateString("View.resAngle.value","Resultant angle (degrees)"));
    getView().getElement("resAngleEntry")
    	.setProperty("format", translateString("View.resAngleEntry.format","theta = 0.##"));
    getView().getElement("resAnglecheck");
    getView().getElement("plottingPanel")
    	.setProperty("title", translateString("View.plottingPanel.title","Vector Addition"));
    getView().getElement("vector1x");
    getView().getElement("vector1y");
    getView().getElement("vector1");
    getView().getElement("vector2x");
    getView().getElement("vector2y");
    getView().getElement("vector2");
    getView().getElement("vector3x");
    getView().getElement("vector3y");
    getView().getElement("vector3");
    getView().getElement("Table")
    	.setProperty("size", translateString("View.Table.size","300,120"));
    getView().getElement("tf1")
    	.setProperty("size", translateString("View.tf1.size","200,40"));
    getView().getElement("xcomp")
    	.setProperty("value", translateString("View.xcomp.value","x-component"));
    getView().getElement("checkx")
    	.setProperty("value", translateString("View.checkx.value","x correct?"));
    getView().getElement("ycomp")
    	.setProperty("value", translateString("View.ycomp.value","y-component"));
    getView().getElement("checky")
    	.setProperty("value", translateString("View.checky.value","y correct?"));
    getView().getElement("length")
    	.setProperty("value", translateString("View.length.value","Length"));
    getView().getElement("checkL")
    	.setProperty("value", translateString("View.checkL.value","length correct?"));
    // The vec1, vec2 and vec3 labels also keep quote characters inside their default strings.
    getView().getElement("vec1")
    	.setProperty("value", translateString("View.vec1.value","\"Vector 1\""));
    // The x1 to l3 formats use 0.##, allowing at most two fraction digits.
    getView().getElement("x1")
    	.setProperty("format", translateString("View.x1.format","x1 = 0.##"));
    getView().getElement("checkx1");
    getView().getElement("y1")
    	.setProperty("format", translateString("View.y1.format","y1 = 0.##"));
    getView().getElement("checky1");
    getView().getElement("l1")
    	.setProperty("format", translateString("View.l1.format","L1 = 0.##"));
    getView().getElement("checkL1");
    getView().getElement("vec2")
    	.setProperty("value", translateString("View.vec2.value","\"Vector 2\""));
    getView().getElement("x2")
    	.setProperty("format", translateString("View.x2.format","x2 = 0.##"));
    getView().getElement("checkx2");
    getView().getElement("y2")
    	.setProperty("format", translateString("View.y2.format","y2 = 0.##"));
    getView().getElement("checky2");
    getView().getElement("l2")
    	.setProperty("format", translateString("View.l2.format","L2 = 0.##"));
    getView().getElement("checkL2");
    getView().getElement("vec3")
    	.setProperty("value", translateString("View.vec3.value","\"Resultant\""));
    getView().getElement("x3")
    	.setProperty("format", translateString("View.x3.format","x3 = 0.##"));
    getView().getElement("checkx3");
    getView().getElement("y3")
    	.setProperty("format", translateString("View.y3.format","y3 = 0.##"));
    getView().getElement("checky3");
    getView().getElement("l3")
    	.setProperty("format", translateString("View.l3.format","L3 = 0.##"));
    getView().getElement("checkL3");
    // helpBox gets both a title and a size in one chain; its size default is quoted like
    // MainWindow's.
    getView().getElement("helpBox")
    	.setProperty("title", translateString("View.helpBox.title","Help"))
    	.setProperty("size", translateString("View.helpBox.size","\"903,244\""));
    getView().getElement("line1")
    	.setProperty("value", translateString("View.line1.value","You can show, or hide, the resultant vector using the box at the top right."));
    getView().getElement("line2")
    	.setProperty("value", translateString("View.line2.value","Show or hide the vector components using the second check box."));
    getView().getElement("line3")
    	.setProperty("value", translateString("View.line3.value","\"You can get new vectors using the Reset Vectors button, or by resetting the simulation.\""));
    getView().getElement("line4")
    	.setProperty("value", translateString("View.line4.value","You can also get new vectors by using the length and angle sliders, or by clicking-and-dragging the tips of the vectors."));
    // The "10 unknowns" count matches the entry elements shown here: x1, y1, l1, x2, y2, l2, x3,
    // y3, l3 (nine) plus resAngleEntry, giving ten.
    getView().getElement("line5")
    	.setProperty("value", translateString("View.line5.value","Enter the 10 unknowns in the white entry boxes near the bottom of the simulation."));
    getView().getElement("line6")
    	.setProperty("value", translateString("View.line6.value","\"The entry boxes will turn yellow - hit Enter to have the simulation accept your value (the box turns white again).\""));
    getView().getElement("line7")
    	.setProperty("value", translateString("View.line7.value","\"Use the Check Answers button to check the answers you entered.\""));
    // line10 is set between line7 and line8. Each call targets its element by name, so this order
    // changes no value.
    getView().getElement("line10")
    	.setProperty("value", translateString("View.line10.value","Fix all your incorrect answers (marked red) and check your answers again."));
    getView().getElement("line8")
    	.setProperty("value", translateString("View.line8.value","\"If you get stuck, you can see the answers using the Show Answers button.\""));
    getView().getElement("line9")
    	.setProperty("value", translateString("View.line9.value","\"After pressing the Show Answers button, you need to get a new vector to start again.\""));
		// Called last, after every element property above has been set.
		super.setViewLocale();
  }
  

}
