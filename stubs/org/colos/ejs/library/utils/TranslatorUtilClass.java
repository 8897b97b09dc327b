// Stand-in for the simulation library, which no registry serves: no translation ships, so it holds nothing.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }
}
