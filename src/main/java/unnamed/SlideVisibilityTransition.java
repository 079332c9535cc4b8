/*
 * Computes the start delay of a visibility transition from how far the view sits below the top of
 * the scene root plus its sideways distance from the epicenter, scaled by the transition duration.
 * The epicenter comes from the transition's callback, or from the scene root's on-screen center
 * when there is none. Views becoming visible get a positive delay, and all others get a negative
 * one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public class SlideVisibilityTransition extends VisibilityTransition {
    @Override
    public final long getDelay(ViewGroup sceneRoot, androidx.transition.Transition transition, TransitionValues2 startValues, TransitionValues2 endValues) {
        // With values on neither side there is no view to place, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0L;
        }
        androidx.transition.Transition.EpicenterCallback epicenterCallback = transition.getEpicenterCallback();
        Rect epicenter;
        if (epicenterCallback == null) {
            epicenter = null;
        } else {
            epicenter = epicenterCallback.onGetEpicenter(transition);
        }
        int direction;
        if (endValues != null) {
            // 8 is View.GONE, assumed when no start visibility was captured.
            int visibility = 8;
            if (startValues != null) {
                Integer savedVisibility = (Integer) startValues.values.get("android:visibilityPropagation:visibility");
                if (savedVisibility != null) {
                    visibility = savedVisibility;
                }
            }
            // A view that was not visible at the start is measured from its end values.
            if (visibility != 0) {
                startValues = endValues;
                // A positive direction delays appearing views; disappearing views keep -1, which
                // makes their delay negative.
                direction = 1;
            } else {
                direction = -1;
            }
        } else {
            direction = -1;
        }
        int viewX = VisibilityTransition.getViewPosition(startValues, 0);
        int viewY = VisibilityTransition.getViewPosition(startValues, 1);
        int[] location = new int[2];
        sceneRoot.getLocationOnScreen(location);
        int screenX = location[0];
        // The scene bounds are its on-screen location shifted by its rounded translation.
        int left = Math.round(sceneRoot.getTranslationX()) + screenX;
        int screenY = location[1];
        int top = Math.round(sceneRoot.getTranslationY()) + screenY;
        int right = sceneRoot.getWidth() + left;
        int bottom = sceneRoot.getHeight() + top;
        int centerX;
        int centerY;
        if (epicenter != null) {
            centerX = epicenter.centerX();
            centerY = epicenter.centerY();
        } else {
            // Without an epicenter, the center of the scene bounds is used instead.
            centerX = (left + right) / 2;
            centerY = (top + bottom) / 2;
        }
        // Measured from the bottom side: the view's depth below the top plus its sideways offset
        // from the epicenter, as a fraction of the scene height.
        float distanceFraction = (float) (viewY - top + Math.abs(centerX - viewX)) / sceneRoot.getHeight();
        // A negative value here is replaced by 300 in the formula below.
        long duration = transition.b_6;
        // 3 is the propagation speed, which may not be 0.
        return Math.round((duration < 0L ? 300L : duration) * direction / 3.0F * distanceFraction);
    }
}
