/*
 * Glide transformation that crops a bitmap to a circle whose diameter is min(outWidth, outHeight).
 * The source is scaled to cover that square, centred, and drawn over a filled circle so only the
 * disc remains. The disk cache key is a fixed id string, and every CircleCrop compares equal to
 * every other with the same hash, so Glide treats all instances as one transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public class CircleCrop extends BaseBitmapTransform
{
    public static final byte[] ID_BYTES;
    
    @Override
    public final Bitmap transform(final BitmapStore bitmapPool, final Bitmap bitmap, final int outWidth, final int outHeight) {
        final Paint defaultPaint = TransformationUtils.DEFAULT_PAINT;
        final int min = Math.min(outWidth, outHeight);
        final float size = min;
        final float radius = size / 2.0f;
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Taking the larger of the two ratios makes the bitmap cover the square, and the overflow
        // is clipped. For example, output 100x200 gives a 100 square; a 50x200 bitmap gets max(2,
        // 0.5) = 2, so it becomes 100x400, with left 0 and top -150.
        final float max = Math.max(size / width, size / height);
        final float scaledWidth = width * max;
        final float scaledHeight = max * height;
        final float left = (size - scaledWidth) / 2.0f;
        final float top = (size - scaledHeight) / 2.0f;
        final RectF destination = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        final Bitmap alphaSafe = TransformationUtils.c(bitmap, bitmapPool);
        final Bitmap result = bitmapPool.get(min, min, TransformationUtils.getAlphaSafeConfig(bitmap));
        // The corners outside the circle must stay transparent, so the result needs an alpha
        // channel.
        result.setHasAlpha(true);
        final Lock lock = TransformationUtils.BITMAP_DRAWABLE_LOCK;
        // Drawing happens under the lock shared through TransformationUtils, and the finally block
        // releases it even if drawing throws.
        lock.lock();
        try {
            final Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, TransformationUtils.CIRCLE_CROP_SHAPE_PAINT);
            canvas.drawBitmap(alphaSafe, null, destination, TransformationUtils.CIRCLE_CROP_BITMAP_PAINT);
            // Detaches the result bitmap from the canvas before the lock is released.
            canvas.setBitmap((Bitmap)null);
        }
        finally {
            lock.unlock();
        }
        // Only a bitmap that differs from the input goes back to the pool, so the caller's bitmap
        // is never put there.
        if (!alphaSafe.equals(bitmap)) {
            bitmapPool.put(alphaSafe);
        }
        return result;
    }
    
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        messageDigest.update(CircleCrop.ID_BYTES);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof CircleCrop;
    }
    
    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats every CircleCrop as equal.
        return 1101716364;
    }
    
    static {
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(DigestKey.UTF8);
    }
}
