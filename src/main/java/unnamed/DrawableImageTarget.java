/*
 * Glide target for drawables whose l hands back the drawable it receives, unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableImageTarget
extends com.bumptech.glide.request.target.e<Drawable> {
    @Override
    public final Drawable l(Drawable drawable) {
        return drawable;
    }
}
