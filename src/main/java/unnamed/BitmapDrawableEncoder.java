/*
 * Lets a bitmap encoder write BitmapDrawable results. encode takes the held drawable's Bitmap and
 * wraps it in a PooledBitmap tied to bitmapStore. It passes that, with the same file and options,
 * to the wrapped encoder. The wrapped encoder also decides the encode mode.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public class BitmapDrawableEncoder implements ResultFactory<BitmapDrawable> {
    public final BitmapStore bitmapStore;
    public final ResultFactory encoder;

    public BitmapDrawableEncoder(BitmapStore bitmapStore, BitmapFileEncoder encoder) {
        this.bitmapStore = bitmapStore;
        this.encoder = encoder;
    }

    @Override
    public final EncodeMode getEncodeMode(DecodeOptions decodeOptions) {
        return this.encoder.getEncodeMode(decodeOptions);
    }

    @Override
    public final boolean encode(Object data, File file, DecodeOptions decodeOptions) {
        // data must be a ResourceHolder whose value is a BitmapDrawable, or the casts throw
        // ClassCastException.
        ResourceHolder resource = (ResourceHolder) data;
        return this.encoder.encode(
                new PooledBitmap(((BitmapDrawable) resource.get()).getBitmap(), this.bitmapStore), file, decodeOptions);
    }
}
