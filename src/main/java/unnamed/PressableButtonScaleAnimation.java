/*
 * A Runnable that animates a PressableButton's scale from its current value to a target over 50
 * ms, replacing any animation already held. It registers an update listener for each frame, and an
 * end listener that receives the target and emitEvent.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.brinetia.brinetia.component.controller.button.PressableButton;
import kotlin.jvm.internal.Intrinsics;

public final class PressableButtonScaleAnimation implements Runnable {
    public final PressableButton button;
    public final float targetScale;
    public final boolean emitEvent;

    @Override
    public final void run() {
        PressableButton button = this.button;
        float targetScale = this.targetScale;
        boolean emitEvent = this.emitEvent;
        int stable = PressableButton.stable;
        // This throws before anything is touched if the captured button is null.
        Intrinsics.checkNotNullParameter(button, "this$0");
        // The previous animator is cancelled first so two animators never drive the scale at once.
        // The new one starts from currentScale as read right after.
        button.scaleAnimator.cancel();
        ValueAnimator animator = ValueAnimator.ofFloat(button.currentScale, targetScale);
        animator.setDuration(50L);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ScaleUpdateListener(button, 0));
        animator.start();
        // The new animator is stored so that the next run can cancel it.
        button.scaleAnimator = animator;
        animator.addListener(new ScaleEndListener(button, targetScale, emitEvent));
    }

    public PressableButtonScaleAnimation(PressableButton pressableButton, float targetScale, boolean emitEvent) {
        this.button = pressableButton;
        this.targetScale = targetScale;
        this.emitEvent = emitEvent;
    }
}
