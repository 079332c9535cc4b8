/*
 * Text view that looks for a motion parent while drawing. The first draw whose parent is a widget
 * of type o caches that parent in motionParent, and later draws read its d value. onLayout always
 * posts an invalidate, so setText, which only requests a layout, still leads to a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.ViewParent;

public class MotionChildView extends BaseTextView {
    /**
     * Stays null until a draw sees a parent of type o, and is never cleared afterward.
     */
    public androidx.constraintlayout.motion.widget.o motionParent;
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.getMatrix().invert(new android.graphics.Matrix());
        if (motionParent != null) {
            int w = this.getWidth();
            int h = this.getHeight();
            float p = motionParent.d;
            throw null;
        } else {
            ViewParent vp = getParent();
            if (vp instanceof androidx.constraintlayout.motion.widget.o) {
                motionParent = (androidx.constraintlayout.motion.widget.o) vp;
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        postInvalidate();
    }

    public void setText(CharSequence text) {
        text.toString();
        requestLayout();
    }
}
