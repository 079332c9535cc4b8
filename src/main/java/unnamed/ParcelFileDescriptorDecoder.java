/*
 * Bitmap decoder for file descriptors. handles refuses descriptors over a size limit on two
 * manufacturers and refuses all descriptors under Robolectric. decode wraps the descriptor
 * together with two of the downsampler's fields, then passes the wrapper, the requested size, the
 * options and a static field of the downsampler class to the downsampler's a method.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Decodes {@link Bitmap Bitmaps} from {@link ParcelFileDescriptor ParcelFileDescriptors}.
 */
public final class ParcelFileDescriptorDecoder implements SourceDecoder<ParcelFileDescriptor, Bitmap> {
  public final com.bumptech.glide.load.resource.bitmap.c downsampler;

  public ParcelFileDescriptorDecoder(com.bumptech.glide.load.resource.bitmap.c downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public final boolean handles(
      ParcelFileDescriptor source, DecodeOptions options) {
    String manufacturer = Build.MANUFACTURER;
    // (long) 512 << 20 equals 536,870,912 bytes and is compared with the descriptor's stat size.
    // The manufacturer match ignores case.
    if (("HUAWEI".equalsIgnoreCase(manufacturer)
            || "HONOR".equalsIgnoreCase(manufacturer))
        && source.getStatSize() > ((long) 512 << 20)) {
      // Files larger than 512 MB are not decoded on Huawei and Honor devices.
      return false;
    }
    // getClass only makes the method throw if downsampler is null.
    downsampler.getClass();
    // Robolectric reports the build fingerprint "robolectric", so decoding is refused in those
    // tests.
    return !"robolectric".equals(Build.FINGERPRINT);
  }

  @Override
  public final DecodedResource decode(
      ParcelFileDescriptor source, int width, int height, DecodeOptions options)
      throws IOException {
    return downsampler.a(
        new com.bumptech.glide.load.resource.bitmap.g.e(source, downsampler.a_9, downsampler.a_12),
        width,
        height,
        options,
        com.bumptech.glide.load.resource.bitmap.c.a_6);
  }
}
