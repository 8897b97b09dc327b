/*
 * A vector-addition exercise: two vectors get random components, or are set by dragging and by
 * angle and length controls, and their sum, its length and its angle in degrees are derived from
 * them. Users type components, lengths and the resultant angle into a table, which is graded
 * against the true values within a tolerance. Constructors and static helpers prepare the runtime
 * and build the simulation, which supplies the view. Public fields hold all state; _resetModel
 * restores defaults, _initialization1 randomises the vectors, _constraints1 rebuilds the derived
 * values on each update, and the action handlers edit the inputs and the table.
 */
package EP.EP_chapter01.vector_addition_sim4_v4_pkg;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

// The model
@SuppressWarnings("serial")
public class vector_addition_sim4_v4 extends Model {

    static {
        // Runs once when the class loads, before any instance exists, so that the full data tool
        // is registered for every model built afterwards.
        ToolForData.setTool(new ToolForDataFull());
    }

    public vector_addition_sim4_v4Simulation _simulation = null;
    public vector_addition_sim4_v4View _view = null;
    /**
     * Self-reference, so code holding this object can reach the model through the field.
     */
    public vector_addition_sim4_v4 _model = this;

    public static String _getEjsModel() {
        return "/EP/EP_chapter01/vector_addition_sim4_v4.xml";
    }

    public static String _getModelDirectory() {
    	return "EP/EP_chapter01/";
    }

    public static java.awt.Dimension _getEjsAppletDimension() {
        return new java.awt.Dimension(855, 573);
    }

    public static java.util.Set<String> _getEjsResources() {
        // Returns a new empty set on each call, so no extra resources are declared.
        return new java.util.HashSet<String>();
    }

    /**
     * Parses the launch options, adjusts the look and feel if asked, and sets resource and library
     * paths; it returns true on every path through the code.
     */
    public static boolean _common_initialization(String[] args) {
        String lfName = null;
        boolean decorateLookAndFeel = true;
        if (args != null) {
            for (int i = 0; i < args.length; ++i) {
                if (args[i].equals("-_lookAndFeel")) {
                    // The option value is read from the next argument, and ++i skips it so that
                    // the value is not parsed as an option itself.
                    lfName = args[++i];
                } else if (args[i].equals("-_decorateWindows")) {
                    decorateLookAndFeel = true;
                } else if (args[i].equals("-_doNotDecorateWindows")) {
                    decorateLookAndFeel = false;
                }
            }
        }
        // The decoration flag takes effect only when a look-and-feel name was given. If several
        // decoration options appear, the last one wins.
        if (lfName != null)
        	OSPRuntime.setLookAndFeel(decorateLookAndFeel, lfName);
        ResourceLoader.addSearchPath("EP/EP_chapter01/");
        // libraryPathSet stays 0 unless the property branch finishes, so the library path is set
        // exactly once on the normal path, either here or below.
        int libraryPathSet = 0;
        try {
            if (System.getProperty("osp_ejs") != null) {
                Simulation.setPathToLibrary("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
                libraryPathSet = 1;
            }
        } catch (Exception exc) {
            libraryPathSet = 0;
        }
        try {
            // When the "screen" property is missing or not an integer, parseInt throws, the
            // exception is swallowed, and the default screen is kept.
            EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
        } catch (Exception exc) { /* do nothing */
        }
        if (libraryPathSet == 0)
            Simulation.setPathToLibrary("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
        return true;
    }

    static public void main(String[] args) {
        if (!_common_initialization(args)) {
            if (OSPRuntime.isLauncherMode())
                return;
            else
                System.exit(-1);
        }
        // The constructor alone starts the application; the reference it returns is not kept.
        new vector_addition_sim4_v4(args);
    }

    static public JComponent getModelPane (String[] args, JFrame window) {
        if (!_common_initialization(args))
            return null;
        // The id "MainWindow" is passed in so that the same name finds the embeddable component in
        // the view on the next line.
        vector_addition_sim4_v4 theModel = new vector_addition_sim4_v4("MainWindow", window, null, null, args, true);
        return (JComponent) theModel._getView().getComponent("MainWindow");
    }

    public vector_addition_sim4_v4() {
    	// Builds the model with no window, no arguments and autoReset false.
    	this(null, null, null, null, null, false);
    }

    public vector_addition_sim4_v4(String[] arguments) {
    	this(null, null, null, null, arguments, true);
    }

    public vector_addition_sim4_v4(String _id, java.awt.Frame window, java.net.URL codebase,
            org.colos.ejs.library.LauncherApplet theApplet, String[] arguments, boolean autoReset) {
        this.__theArguments = arguments;
        this.__theApplet = theApplet;
        java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
        if (numberFormat instanceof java.text.DecimalFormat) {
            java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            ((java.text.DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
        }
        // The simulation is created first because the view is obtained from it. The launch
        // arguments are processed only after both exist.
        this._simulation = new vector_addition_sim4_v4Simulation(this, _id, window, codebase, autoReset);
        this._view = (vector_addition_sim4_v4View) _simulation.getView();
        _simulation.processArguments(arguments);
    }

    @Override
    public org.colos.ejs.library.View _getView() {
        return _view;
    }

    @Override
    public org.colos.ejs.library.Simulation _getSimulation() {
        return _simulation;
    }

    @Override
    public int _getPreferredStepsPerDisplay() {
        // One step per display refresh. _stepModel is empty, so the state changes only through
        // _updateModel and the event handlers.
        return 1;
    }

    @Override
    public void _resetModel() {
        // Restores every variable to its declared default and re-enables both pages. backColor
        // becomes null here and is rebuilt from the RGB fields only when _initialization1 runs.
        _isEnabled_initialization1 = true;
        _isEnabled_constraints1 = true;
        theta1 = 0;
        theta2 = 0;
        L1 = 2;
        L2 = 2;
        L1x = 0;
        L1y = 0;
        L2x = 0;
        L2y = 0;
        L3x = 0;
        L3y = 0;
        L3 = 0;
        angle1 = 0;
        angle2 = 0;
        showarrows = true;
        showcomp = false;
        showres = false;
        show3comp = false;
        theta3 = 0;
        angle3 = 0;
        showAnswerFlag = false;
        helpLabel = "Show Help";
        helpFlag = false;
        enterL1x = 0;
        enterL1y = 0;
        enterL1 = 0;
        enterL2x = 0;
        enterL2y = 0;
        enterL2 = 0;
        enterL3x = 0;
        enterL3y = 0;
        enterL3 = 0;
        enterangle = 0;
        x1correct = "  ?";
        y1correct = "  ?";
        L1correct = "  ?";
        x2correct = "  ?";
        y2correct = "  ?";
        L2correct = "  ?";
        x3correct = "  ?";
        y3correct = "  ?";
        L3correct = "  ?";
        anglecorrect = "  ?";
        anglecorrectbackground = null;
        redness = 200;
        greenness = 220;
        blueness = 208;
        backColor = null;
    }

    public void _initializeSolvers() {
    }

    @Override
    public void _initializeModel() {
        // Initialization is skipped while "Init Page" is disabled through _setPageEnabled.
        if (_isEnabled_initialization1)
            _initialization1(); // Initialization
        _initializeSolvers();
    }

    @Override
    public void _resetSolvers() {
        _external.resetIC();
    }

    @Override
    public void _stepModel() {
    }

    @Override
    public void _updateModel() {
        // Called on each update. When "Cons Page" is disabled, the components and the sum stop
        // following the lengths and angles.
        if (_isEnabled_constraints1)
            _constraints1(); // Continuous constraints
    }

    @Override
    public void _freeMemory() {
        System.gc();
    }

    public String _externalInitCommand(String id) {
        return null;
    }

    public void _externalSetValues(boolean interactive, org.colos.ejs.library.external.ExternalApp app) {
    }

    public void _externalGetValues(boolean interactive, org.colos.ejs.library.external.ExternalApp app) {
    }

    private ExternalAppsHandler _external = new ExternalAppsHandler(this);
    // Variable fields

    public double theta1 = 0;
    public double theta2 = 0;
    public double L1 = 2;
    public double L2 = 2;
    public double L1x = 0;
    public double L1y = 0;
    public double L2x = 0;
    public double L2y = 0;
    public double L3x = 0;
    public double L3y = 0;
    public double L3 = 0;
    public double angle1 = 0;
    public double angle2 = 0;
    public boolean showarrows = true;
    public boolean showcomp = false;
    public boolean showres = false;
    public boolean show3comp = false;
    public double theta3 = 0;
    public double angle3 = 0;
    public boolean showAnswerFlag = false;
    public String helpLabel = "Show Help";
    public boolean helpFlag = false;
    public double enterL1x = 0;
    public double enterL1y = 0;
    public double enterL1 = 0;
    public double enterL2x = 0;
    public double enterL2y = 0;
    public double enterL2 = 0;
    public double enterL3x = 0;
    public double enterL3y = 0;
    public double enterL3 = 0;
    public double enterangle = 0;
    public String x1correct = "  ?";
    public Object x1correctbackground = null;
    public String y1correct = "  ?";
    public Object y1correctbackground = null;
    public String L1correct = "  ?";
    public Object L1correctbackground = null;
    public String x2correct = "  ?";
    public Object x2correctbackground = null;
    public String y2correct = "  ?";
    public Object y2correctbackground = null;
    public String L2correct = "  ?";
    public Object L2correctbackground = null;
    public String x3correct = "  ?";
    public Object x3correctbackground = null;
    public String y3correct = "  ?";
    public Object y3correctbackground = null;
    public String L3correct = "  ?";
    public Object L3correctbackground = null;
    public String anglecorrect = "  ?";
    public Object anglecorrectbackground = null;
    public int redness = 200;
    public int greenness = 220;
    public int blueness = 208;
    public Object backColor = null;
    private boolean _isEnabled_initialization1 = true;
    private boolean _isEnabled_constraints1 = true;

    /**
     * Both names are tested independently, and an unknown name only prints a warning; no state
     * changes in that case.
     */
    public void _setPageEnabled(String pageName, boolean enabled) {
        boolean found = false;
        if ("Init Page".equals(pageName)) {
            found = true;
            _isEnabled_initialization1 = enabled;
        }
        if ("Cons Page".equals(pageName)) {
            found = true;
            _isEnabled_constraints1 = enabled;
        }
        if (!found)
            System.out.println("_setPageEnabled() warning. Page not found: " + pageName);
    }

    public void _initialization1() {
  // resetVectors sets the components of both vectors, so the sum can be formed from them right
  // away. Example: L1=(3,4) and L2=(-6,-8) give L3=(-3,-4), L3=5, and atan2 returns about -2.214
  // rad.
  resetVectors();
      L3x = L1x+L2x;
      L3y = L1y+L2y;
      L3 = Math.sqrt(L3x * L3x + L3y * L3y);
      theta3 = Math.atan2(L3y, L3x);
      // keep the angle in [0, 2*PI)
if (theta3<0)
         {theta3=theta3+2*Math.PI;}
    else
         {}
      // Continuing the example, -2.214 rad becomes 4.069 rad after the wrap, so angle3 is about
      // 233.13 degrees.
      angle3 = 180*theta3/Math.PI;
      // One shared colour is built from the RGB fields, and every answer cell starts with that
      // neutral background.
      backColor = new Color(redness, greenness, blueness);
      x1correctbackground = backColor;
      y1correctbackground = backColor;
      L1correctbackground = backColor;
      x2correctbackground = backColor;
      y2correctbackground = backColor;
      L2correctbackground = backColor;
      x3correctbackground = backColor;
      y3correctbackground = backColor;
      L3correctbackground = backColor;
      anglecorrectbackground = backColor;
    }

    /**
     * Length and angle are the source of truth for each vector here: the components are rebuilt
     * from them, so any component written directly is overwritten on the next update unless the
     * length and angle were changed to match.
     */
    public void _constraints1() {
        L1x = L1*Math.cos(theta1);
        L1y = L1*Math.sin(theta1);
        
        L2x = L2*Math.cos(theta2);
        L2y = L2*Math.sin(theta2);
        
        L3x = L1x+L2x;
        L3y = L1y+L2y;
        L3 = Math.sqrt(L3x*L3x+L3y*L3y);
        
        theta3 = Math.atan2(L3y,L3x);
        
        if (theta3<0)
         {theta3=theta3+2*Math.PI;}
    else
         {}
      
        angle3 = theta3*180/Math.PI;
         
        // The resultant's components are shown only when both the resultant and the components are
        // switched on.
        if (showres&&showcomp)
        	show3comp = true;
        else
        	show3comp = false;
    }

    /**
     * Zeroes every entered value, marks each cell "  ?" again, and restores the neutral
     * background. Clearing showAnswerFlag lets Check grade again after Show was used.
     */
    public void resetTable() {
        showAnswerFlag = false;
        enterL1x = 0;
        x1correct = "  ?";
        x1correctbackground = backColor;
        enterL1y = 0;
        y1correct = "  ?";
        y1correctbackground = backColor;
        enterL1 = 0;
        L1correct = "  ?";
        L1correctbackground = backColor;
        enterL2x = 0;
        x2correct = "  ?";
        x2correctbackground = backColor;
        enterL2y = 0;
        y2correct = "  ?";
        y2correctbackground = backColor;
        enterL2 = 0;
        L2correct = "  ?";
        L2correctbackground = backColor;
        enterL3x = 0;
        x3correct = "  ?";
        showAnswerFlag = false;
        x3correctbackground = backColor;
        enterL3y = 0;
        y3correct = "  ?";
        y3correctbackground = backColor;
        enterL3 = 0;
        L3correct = "  ?";
        L3correctbackground = backColor;
        enterangle = 0;
        anglecorrect = "  ?";
        anglecorrectbackground = backColor;
    }

    /**
     * Each component is uniform in [-10, 10). Lengths and angles are derived from the components,
     * with angles wrapped into [0, 2*PI) and then converted to degrees.
     */
    public void resetVectors() {
      L1x = -10+20*Math.random();
      L2x = -10+20*Math.random();
      L1y = -10+20*Math.random();
      L2y = -10+20*Math.random();
      L1 = Math.sqrt(L1x*L1x+L1y*L1y);
      L2 = Math.sqrt(L2x*L2x+L2y*L2y);
      theta1 = Math.atan2(L1y,L1x);
      if (theta1<0)
         {theta1=theta1+2*Math.PI;}
    else
         {}
      theta2 =Math.atan2(L2y,L2x);
      if (theta2<0)
         {theta2=theta2+2*Math.PI;}
    else
         {}
      angle1 = 180*theta1/Math.PI;
      angle2 = 180*theta2/Math.PI;
     }

    public void _method_for_Reset_action() {
// New vectors make the old answers meaningless, so the table is cleared as well.
resetVectors();
resetTable();
    }

    public void _method_for_length1_action() {
 resetTable();
    }

    public void _method_for_length2_action() {
 resetTable();
    }

    public void _method_for_angle1_dragaction() {
// While dragging, only the angle is converted to radians. The table stays as it is until the
// control is released.
theta1 =(angle1*Math.PI/180);
    }

   /**
    * On release the angle is applied and the answers are cleared, since the vector has changed.
    */
   public void _method_for_angle1_action() {
theta1 =(angle1*Math.PI/180);
resetTable();
    }

   public void _method_for_angle2_dragaction() {
theta2 =(angle2*Math.PI/180);
    }

   public void _method_for_angle2_action() {
theta2 =(angle2*Math.PI/180);
resetTable();
    }

    // Marks each entered value as right or wrong, unless the answers are being shown
public void _method_for_Check_action() {
    // After Show, the entered values are copies of the true ones, so grading is skipped until
    // resetTable clears the flag.
    if (!showAnswerFlag)
    {
     // Components and lengths pass within 0.1 of the true value. Example: true 3.14 and entered
     // 3.2 differ by 0.06, which gives "  Yes".
     if (Math.abs(L1x - enterL1x) < 0.1)
                {
             x1correct = "  Yes";
             x1correctbackground = Color.GREEN;
                }
       else
                 {
             x1correct = "  No";
             x1correctbackground = Color.RED;
                    }
       if (Math.abs(L2x - enterL2x) < 0.1)
                 {
             x2correct = "  Yes";
             x2correctbackground = Color.GREEN;
                 }
		       else
		                 {
			             x2correct = "  No";
			             x2correctbackground = Color.RED;
		                    }
       
       	       if (Math.abs(L3x - enterL3x) < 0.1)
                 {
               x3correct = "  Yes";
                 x3correctbackground = Color.GREEN;
                 }
	       else
	                 { 
                   x3correct = "  No";
                   x3correctbackground = Color.RED ;
	                    } 
       if (Math.abs(L1y - enterL1y) < 0.1)
                {
             y1correct = "  Yes";
             y1correctbackground = Color.GREEN;
                }
       else
                 {
             y1correct = "  No";
             y1correctbackground = Color.RED;
                    }
         if (Math.abs(L2y - enterL2y) < 0.1)
                 {
             y2correct = "  Yes";
             y2correctbackground = Color.GREEN;
                 }
               else
                 {
             y2correct = "  No";
             y2correctbackground = Color.RED;
                    }
         	       if (Math.abs(L3y - enterL3y) < 0.1)
                        {
                       y3correct = "  Yes";
                         y3correctbackground = Color.GREEN;
                        }
	         	       else
	         	       { 
                     y3correct = "  No";
                     y3correctbackground = Color.RED ;
	         	       } 
          	      	       	       if (Math.abs(L1 - enterL1) < 0.1)
                        {
          	      	        L1correct = "  Yes";
          	                   L1correctbackground = Color.GREEN;
          	                }
                  	       else
                   	                 {
                   	             L1correct = "  No";
                   	             L1correctbackground = Color.RED;
                   	                    }
                 	       	       if (Math.abs(L2 - enterL2) < 0.1)
              	              {
                 	               L2correct = "  Yes";
                 	                   L2correctbackground = Color.GREEN;
                 	              }
	            	       else
	             	                 {
	             	                L2correct = "  No";
	             	                L2correctbackground = Color.RED;
	             	                    }
	             	                        	       if (Math.abs(L3 - enterL3) < 0.1)
	             	                                    {
	             	                                  	L3correct = "  Yes";
	             	                                  	L3correctbackground = Color.GREEN;
	             	                            }
	             	                  	       else
	             	                   	                 {
	             	                   	              	L3correct = "  No";
	             	                   	            L3correctbackground = Color.RED;
	             	                   	                    }

          // The angle allows 0.2 degrees. angle3 lies in [0, 360), so an entry such as -30 for a
          // true 330 differs by 360 and is marked "  No".
          if (Math.abs(angle3 - enterangle) < 0.2)
                                  {
                                  anglecorrect = "  Yes";
                                anglecorrectbackground = Color.GREEN;
                            }
                  	       else
                   	                 {
                   	        	anglecorrect = "  No";
     	                   anglecorrectbackground = Color.RED;
      	                                    }
    }
   }

    public void _method_for_Show_action() {
// Copies every true value into the entry fields and sets the flag that blocks Check. The
// "?/Yes/No" marks and their colours are left as they were.
showAnswerFlag = true;
enterL1x = L1x;
enterL2x = L2x;
enterL3x = L3x;
enterL1y = L1y;
enterL2y = L2y;
enterL3y = L3y;
enterL1 = L1;
enterL2 = L2;
enterL3 = L3;
enterangle = angle3;
    }

    public void _method_for_reset_action() {
// Calls the library reset; it is a separate handler from _method_for_Reset_action, which only
// draws new vectors and clears the table.
_reset() ;
    }

    public void _method_for_instructions_action() {
    	   // Toggles the help state and keeps the button label matched to it.
    	   if (helpFlag)
    	     {
           helpFlag = false;
    	     helpLabel = "Show Help";
    	     }
    	     else
    	     {
    	     helpFlag = true;
    	     helpLabel = "Hide Help";
    	     }

    }

    public double _method_for_plottingPanel_minimumX() {
// The sum's length never exceeds L1+L2, so the range -(L1+L2) to L1+L2 on each axis holds both
// vectors and their sum. With the default lengths 2 and 2, the range is [-4, 4].
return -L1-L2;
    }

    public double _method_for_plottingPanel_maximumX() {
return L1+L2;
    }

    public double _method_for_plottingPanel_minimumY() {
return -L1-L2;
    }

    public double _method_for_plottingPanel_maximumY() {
return L1+L2;
    }

    public void _method_for_vector1_dragaction() {
// Dragging writes L1x and L1y. The angle and the length are derived from them here so that
// _constraints1 keeps the dragged position.
theta1 = Math.atan2(L1y,L1x);
      if (theta1<0)
         {theta1=theta1+2*Math.PI;}
else
 {}
 
      angle1 = 180*theta1/Math.PI;
      L1 = Math.sqrt(L1x*L1x+L1y*L1y);
      // The length is capped at 10 while the angle is kept. Example: dragging to (8,8) gives
      // L1≈11.31, which is cut to 10, so the next _constraints1 call puts the tip at about
      // (7.07,7.07) on the same line.
      if (L1>10)
          {L1=10;}
       else
           {}    
    }

    public void _method_for_vector1_action() {
      resetTable();
    }

    public double _method_for_vector2y_x() {
// Returns the x component of the sum, L1x+L2x.
return L1x+L2x;
    }

    public void _method_for_vector2_pressaction() {
// Derives vector 2's angle and length in the same way as its drag handler, so the values are
// already consistent when the press begins.
theta2 = Math.atan2(L2y,L2x);
      if (theta2<0)
         {theta2=theta2+2*Math.PI;}
    else
         {}
      angle2 = 180*theta2/Math.PI;  
      L2 = Math.sqrt(L2x*L2x+L2y*L2y);
      if (L2>10)
          {L2=10;}
      else
           {}
    }

    public void _method_for_vector2_dragaction() {
// Same derivation and 10-unit cap as for vector 1, applied to L2x and L2y.
theta2 = Math.atan2(L2y,L2x);
      if (theta2<0)
         {theta2=theta2+2*Math.PI;}
else
         {}
      angle2 = 180*theta2/Math.PI;  
      L2 = Math.sqrt(L2x*L2x+L2y*L2y);
      if (L2>10)
          {L2=10;}
       else
           {}
    }

    public void _method_for_vector2_action() {
      // Releasing the vector changes the answers, so the table is cleared.
      resetTable();
    }

    public void _method_for_helpBox_onClosing() {
// Closing the help box directly sets the flag and the label back, so the next click of the
// instructions button shows help again.
helpFlag = false;
helpLabel = "Show Help";
    }

}
