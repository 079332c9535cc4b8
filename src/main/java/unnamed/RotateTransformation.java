/*
 * Bitmap transformation for a rotation of zero degrees. Its cache identity is a fixed key followed
 * by the angle, and every instance is equal to every other and shares one hash. A transformation
 * by this class therefore changes no pixels and maps to a single cache entry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransform {
    public static final byte[] ROTATE_KEY = "com.bumptech.glide.load.resource.bitmap.Rotate".getBytes(DigestKey.UTF8);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ROTATE_KEY);
        // ByteBuffer writes big-endian by default, so the angle 0 adds four bytes after the key
        // bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(0).array());
    }

    @Override
    public final Bitmap transform(BitmapRecycler pool, Bitmap bitmap, int width, int height) {
        Paint paint = com.bumptech.glide.load.resource.bitmap.n.a;
        // A rotation of zero degrees leaves the bitmap as it is.
        return bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any RotateTransformation equals any other, which matches the constant hashCode as equals
        // and hashCode must.
        if (obj instanceof RotateTransformation) {
            RotateTransformation rotateTransformation = (RotateTransformation) obj;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        char[] chars = com.bumptech.glide.util.f.a_4;
        return -950502859;
    }
}
