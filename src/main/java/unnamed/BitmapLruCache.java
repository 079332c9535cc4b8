/*
 * TypedEntry for Bitmap values whose equals adds a type check to the parent's comparison; hashCode
 * stays the parent's.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLruCache extends TypedEntry<BitmapLruCache, Bitmap> {

    @Override
    public final boolean equals(Object o) {
        return o instanceof BitmapLruCache && super.equals(o);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
