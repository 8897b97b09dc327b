// Stand-in for the simulation library, which no registry serves: finds resources on the class path.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The resource of that name (a leading "./" left out) under the first search path that has it, or null. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource(path + name.replaceFirst("^\\./", ""));
      if (url != null) return url;
    }
    return null;
  }
}
