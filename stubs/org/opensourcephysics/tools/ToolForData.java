// Stand-in for the simulation library, which no registry serves: the tool that data are sent to.
package org.opensourcephysics.tools;

public class ToolForData {
  // This model sends no data, so the tool is not kept.
  public static void setTool(ToolForData tool) { }
}
