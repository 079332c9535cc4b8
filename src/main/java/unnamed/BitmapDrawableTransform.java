/*
 * Deprecated ResourceTransform for BitmapDrawable values; equals returns false for any object that
 * is not a BitmapDrawableTransform, and the transform, cache-key and hashCode methods take Glide's
 * usual transformation arguments.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import java.security.MessageDigest;

@Deprecated
public class BitmapDrawableTransform implements ResourceTransform<BitmapDrawable> {
    @Override
    public final Resource transform(com.bumptech.glide.d context, Resource previous, int newDataSize, int dataSize) {
        throw null;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapDrawableTransform) {
            ((BitmapDrawableTransform) obj).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
