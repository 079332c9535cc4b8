/*
 * On every ValueAnimator frame, copies the animator's current values into a MistBlink drawable and
 * then invalidates that drawable on an ImageView so the view redraws it with the new state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.brinetia.brinetia.component.drawable.dots.MistBlink;
import kotlin.jvm.internal.Intrinsics;

/**
 * Redraws an ImageView on each animation frame from a MistBlink. Both variant branches do
 * the same work.
 */
public final class BlinkAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView imageView;
    public final MistBlink mistBlink;
    /**
     * Fixed at construction: 0 selects the first branch and any other value, negatives included,
     * selects the default branch.
     */
    public final int variant;

    /**
     * Called once per animation frame, with this listener's view and drawable and with the
     * animator that produced the frame.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                ImageView imageView = this.imageView;
                MistBlink mistBlinkDrawable = this.mistBlink;
                // Throws a Kotlin null-parameter exception at once if the drawable or the animator
                // is null, before any drawing state changes.
                Intrinsics.checkNotNullParameter(mistBlinkDrawable, "$mistBlink");
                Intrinsics.checkNotNullParameter(valueAnimator, "updatedAnimation");
                // Values are updated before invalidation, so the redraw that follows sees this
                // frame's state and not the previous one.
                mistBlinkDrawable.updateValues(valueAnimator);
                imageView.invalidateDrawable(mistBlinkDrawable);
                return;
            default:
                ImageView imageView2 = this.imageView;
                MistBlink mistBlinkDrawable2 = this.mistBlink;
                Intrinsics.checkNotNullParameter(mistBlinkDrawable2, "$mistBlink");
                Intrinsics.checkNotNullParameter(valueAnimator, "updatedAnimation");
                mistBlinkDrawable2.updateValues(valueAnimator);
                imageView2.invalidateDrawable(mistBlinkDrawable2);
                return;
        }
    }

    /**
     * Only assigns the fields; the final fields keep the view and drawable referenced for as long
     * as the listener exists.
     */
    public BlinkAnimatorListener(ImageView imageView, MistBlink mistBlinkDrawable, int variant) {
        this.variant = variant;
        this.imageView = imageView;
        this.mistBlink = mistBlinkDrawable;
    }
}
