/*
 * Decoder that accepts every source and wraps it, cast to File, in a SimpleFileResource, ignoring
 * size and options; a non-File source throws ClassCastException.
 */
package unnamed;

import java.io.File;

public class FileLoaderFactory implements DataDecoder<File, File> {
    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) {
        return new SimpleFileResource(((File)source));
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        return true;
    }
}
