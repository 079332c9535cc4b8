/*
 * Decoder contract: handles says whether a source can be decoded with the given options, and
 * decode produces a Resource at the given width and height.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException;

    boolean handles(Object source, DecodeOptions options) throws IOException;
}
