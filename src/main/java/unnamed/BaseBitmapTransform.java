package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

/**
 * Base class of CircleCrop, with the members CircleCrop overrides.
 */
public abstract class BaseBitmapTransform {
    public abstract Bitmap transform(BitmapStore bitmapPool, Bitmap bitmap, int outWidth, int outHeight);
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
