/*
 * Decoder that turns a GIF decoder object into a pooled Bitmap resource. It accepts every input
 * and ignores the requested width, height and options: it takes the frame from e() and wraps it
 * together with the bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class GifFrameBitmapDecoder implements SourceDecoder<com.bumptech.glide.gifdecoder.a, Bitmap> {
    public final BitmapRecycler bitmapPool;

    public GifFrameBitmapDecoder(BitmapRecycler bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions decodeOptions) {
        return PooledBitmapResource.obtain(((com.bumptech.glide.gifdecoder.a) obj).e(), this.bitmapPool);
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions decodeOptions) {
        return true;
    }
}
