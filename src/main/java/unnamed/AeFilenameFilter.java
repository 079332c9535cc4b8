package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** A filename filter that accepts files whose names start with ".ae". */
public final class AeFilenameFilter implements FilenameFilter {
  @Override
  public final boolean accept(File dir, String filenameIn) {
    final String filename = filenameIn;
    return filename.startsWith(".ae");
  }
}
