/*
 * Single-method interface that maps a path string to an InputStream, so a lambda can implement it.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceStreamOpener {
   InputStream open(String path);
}
