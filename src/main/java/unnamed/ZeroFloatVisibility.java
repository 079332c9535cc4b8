/*
 * Visibility transition whose appear and disappear hooks each return a new ValueAnimator over the
 * single float 0. Both hooks ignore the scene root, the view and the transition values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

public final class ZeroFloatVisibility extends Visibility {

    // Overrides of Visibility class

   @Override
   public final Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // ValueAnimator treats a single value as the end value. No target or listener is attached,
        // so running the animator changes no view property.
        ValueAnimator anim = ValueAnimator.ofFloat(new float[]{0.0F});
        return anim;
    }

   @Override
   public final Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        ValueAnimator anim = ValueAnimator.ofFloat(new float[]{0.0F});
        return anim;
    }
}
