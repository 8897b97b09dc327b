// Stand-in for the simulation library, which no registry serves: no video is recorded, so it holds nothing.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
