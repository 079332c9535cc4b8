/*
 * Computes a transition start delay that grows with a view's distance from an epicenter. Appearing
 * views, meaning endValues is present and the start visibility is not 0, get a positive delay; all
 * others get a negative one. The epicenter comes from the transition's callback, or else from the
 * centre of the ViewGroup on screen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public class CircularVisibilityPropagation extends VisibilityTransition {
    @Override
    public final long getStartDelay(ViewGroup viewGroup, androidx.transition.Transition transition, TransitionValues2 startValues, TransitionValues2 endValues) {
        if (startValues == null && endValues == null) {
            return 0L;
        }
        int i = -1;
        if (endValues != null) {
            Integer visibility = startValues == null ? null : (Integer) startValues.values.get("android:visibilityPropagation:visibility");
            // A missing start visibility counts as not visible.
            if (visibility == null || visibility != 0) {
                i = 1;
            }
        }
        // Negative-sign views are measured at their start position, positive ones at their end
        // position.
        TransitionValues2 positionValues = i < 0 ? startValues : endValues;
        int viewX = VisibilityTransition.getViewCoordinate(positionValues, 0);
        int viewY = VisibilityTransition.getViewCoordinate(positionValues, 1);
        androidx.transition.Transition.EpicenterCallback epicenterCallback = transition.getEpicenterCallback();
        Rect rect = epicenterCallback == null ? null : epicenterCallback.onGetEpicenter(transition);
        int centerX;
        int centerY;
        if (rect != null) {
            centerX = rect.centerX();
            centerY = rect.centerY();
        } else {
            int[] location = new int[2];
            viewGroup.getLocationOnScreen(location);
            centerX = Math.round(location[0] + (viewGroup.getWidth() / 2) + viewGroup.getTranslationX());
            centerY = Math.round(location[1] + (viewGroup.getHeight() / 2) + viewGroup.getTranslationY());
        }
        float distanceX = (float) centerX - viewX;
        float distanceY = (float) centerY - viewY;
        float distance = (float) Math.sqrt(distanceY * distanceY + distanceX * distanceX);
        float width = viewGroup.getWidth();
        float height = viewGroup.getHeight();
        float spanX = width - 0.0F;
        float spanY = height - 0.0F;
        // The distance is scaled by the ViewGroup's diagonal: a 300x400 group has a diagonal of
        // 500, so a view 250 px away gives 0.5.
        float distanceFraction = distance / (float) Math.sqrt(spanY * spanY + spanX * spanX);
        // A negative duration is replaced by 300 ms; with a fraction of 0.5, an appearing view
        // gets round(300/3*0.5) = 50 ms and a disappearing one gets -50.
        long j = transition.b_6;
        if (j < 0) {
            j = 300;
        }
        // 3 is the propagation speed, which may not be 0.
        return Math.round((j * i) / 3.0F * distanceFraction);
    }
}
