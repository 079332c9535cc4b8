/*
 * Turns a decoded Bitmap resource into a byte-array resource by compressing it as JPEG at quality
 * 100.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapJpegCompressor implements Combiner<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapJpegCompressor() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public final Resource combine(Resource toTranscode, DecodeOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        final Bitmap bitmap = (Bitmap) toTranscode.get();
        bitmap.compress(format, quality, os);
        // The input resource is recycled only after compress has written all bytes, so it must not
        // be used again after combine.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
