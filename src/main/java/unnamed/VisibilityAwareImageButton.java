/*
 * Image button that keeps the visibility last requested through setVisibility apart from internal
 * visibility changes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityAwareImageButton extends ImageButton {
    public  int   userSetVisibility;

    protected VisibilityAwareImageButton() {
        super(null);
    }

    /**
     * Always applies the visibility but records it only when fromUser is true. After
     * setVisibility(VISIBLE) and then setVisibilityInternal(GONE, false), the view is GONE while
     * getUserSetVisibility returns VISIBLE.
     */
    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            this.userSetVisibility = visibility;
        }

    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.setVisibilityInternal(visibility, true);
    }
}
