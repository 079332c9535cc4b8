/*
 * combine unwraps the resource, calls b() on it to get a ByteBuffer, and wraps what util.a.d
 * returns for that buffer in a new ByteArrayResource; options are not read.
 */
package unnamed;

import java.nio.ByteBuffer;

public class GifBytesTranscoder implements Combiner<com.bumptech.glide.load.resource.gif.b, byte[]> {

  @Override
  public final Resource combine(Resource resource, DecodeOptions options) {
    ByteBuffer byteBuffer = ((com.bumptech.glide.load.resource.gif.b) resource.get()).b();
    return new ByteArrayResource(
        com.bumptech.glide.util.a.d(byteBuffer));
  }
}
