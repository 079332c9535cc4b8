/*
 * Single-method contract that takes data, a File and Glide Options and returns a boolean.
 */
package unnamed;

import java.io.File;

public interface ImageDecoder2<T> {
  boolean encode(Object data, File source, com.bumptech.glide.load.Options options);
}
