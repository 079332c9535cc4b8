/*
 * Callback interface told about a Drawable both when it is loaded and when it is cleared.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);

    void onDrawableCleared(Drawable drawable);
}
