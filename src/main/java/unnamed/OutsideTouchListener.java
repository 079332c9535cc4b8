/*
 * Returns false for touches inside the dialog's content bounds, which leaves them unhandled. Other
 * touches go to Dialog.onTouchEvent as a copied, adjusted event. The bounds are rebuilt on each
 * touch from the stored rect offset plus the content view's current position and size.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int touchSlop;
    public final int left;
    public final int top;

    public OutsideTouchListener(Dialog dialog, Rect dialogRect) {
        this.dialog = dialog;
        this.left = dialogRect.left;
        this.top = dialogRect.top;

        ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());
        // The scaled window touch slop, in pixels, for the dialog's context.
        touchSlop = vc.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // v must contain a view with android.R.id.content. Otherwise decorView is null and the
        // next line throws.
        View decorView = v.findViewById(android.R.id.content);
        // Example: offset left 20, content left 0 and width 300 give an x range of 20 to 320, so a
        // touch at x 400 is outside.
        int left = this.left + decorView.getLeft();
        int right = left + decorView.getWidth();
        int top = this.top + decorView.getTop();
        int bottom = top + decorView.getHeight();
        boolean isInside = new RectF(left, top, right, bottom).contains(event.getX(), event.getY());
        if (isInside) return false;

        // Only the copy is changed, and it is recycled after use, so the caller's event is left as
        // it was.
        MotionEvent atDown = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            atDown.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below Android P the action is forced to ACTION_DOWN, which replaces any ACTION_OUTSIDE
        // set above. The location is moved just past the slop, up and left of the origin.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            atDown.setAction(MotionEvent.ACTION_DOWN);
            atDown.setLocation((float) (-touchSlop - 1), (float) (-touchSlop - 1));
        }

        v.performClick();
        // performClick has already run on v, whatever the dialog returns.
        boolean handled = dialog.onTouchEvent(atDown);
        atDown.recycle();
        return handled;
    }

}
