// Stand-in for the simulation library, which no registry serves: the full data tool.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
