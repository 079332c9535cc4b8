/*
 * Opens something for an SDK path string, reporting failures as IOException.
 */
package unnamed;

import java.io.IOException;

public interface Opener {

  OpenResult open(String sdkPath) throws IOException;
}
