// Stand-in for the simulation library, which no registry serves: an external application linked to a model.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
