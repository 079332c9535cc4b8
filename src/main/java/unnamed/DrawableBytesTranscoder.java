/*
 * Turns a drawable resource into a byte-array resource by choosing a transcoder from the
 * drawable's runtime type. Bitmap drawables go to the bitmap transcoder and Glide GIF drawables go
 * to the GIF transcoder.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements Combiner<Drawable, byte[]> {
    public final BitmapRecyclePool bitmapPool;
    public final Combiner bitmapTranscoder;
    public final Combiner gifTranscoder;

    public DrawableBytesTranscoder(BitmapRecyclePool bitmapPool, BitmapJpegCompressor bitmapJpegCompressor, GifBytesTranscoder gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapJpegCompressor;
        this.gifTranscoder = gifBytesTranscoder;
    }

    @Override
    public final Resource combine(Resource resource, DecodeOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The bitmap is rewrapped as a resource tied to bitmapPool, because the bitmap
            // transcoder takes a bitmap resource, not the drawable one.
            return bitmapTranscoder.combine(BitmapResourceFactory.obtain(bitmapDrawable.getBitmap(), bitmapPool), options);
        } else if (drawable instanceof com.bumptech.glide.load.resource.gif.b) {
            return gifTranscoder.combine(resource, options);
        } else {
            // Any other drawable type yields null, so callers must handle a missing result.
            return null;
        }
    }
}
