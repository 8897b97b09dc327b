// Stand-in for the simulation library, which no registry serves: the external applications of a model.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) {
  }

  /** No external application is linked, so there are no initial conditions to reset. */
  public void resetIC() {
  }
}
