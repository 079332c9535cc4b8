/*
 * Declares a getter and setter pair for a single Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();
    void setDrawable(Drawable drawable);
}
