package unnamed;

import android.graphics.Bitmap;
import java.security.MessageDigest;

/**
 * Base class of CircleCrop, with the members CircleCrop overrides.
 */
public abstract class BaseBitmapTransform {
    public abstract Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight);
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
