package unnamed;

import java.io.File;

/** Interface that provides a file. */
public interface FileSupplier {
  /**
   * This is the only method, so any lambda returning a File fits the interface.
   */
  File getFile();
}
