package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets the loaded {@link Bitmap} on an {@link ImageView}.
 */
public class BitmapImageTarget extends AnimatedImageViewTarget<Bitmap> {

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    /**
     * A resource that is not a Bitmap throws ClassCastException here.
     */
    @Override
    public final void showResource(Object resource) {
        ((ImageView) this.a).setImageBitmap((Bitmap) resource);
    }
}
