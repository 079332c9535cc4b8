package unnamed;

import android.view.animation.Interpolator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Interpolator whose three branches all return the same value, so type never changes the result.
 */
public final class DelegatingInterpolator implements Interpolator {
    public final int type;
    public final CircleLoadingDrawable owner;

    /**
     * @param owner the owning instance
     * @param type selects the branch taken in {@link #getInterpolation(float)}
     */
    public DelegatingInterpolator(CircleLoadingDrawable owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * @param input   a value between 0 and 1.0 indicating our current point
     *                in the animation where 0 represents the start and 1.0 represents
     *                the end
     * @return the interpolation value. This value can be more than 1.0 for
     * interpolators which overshoot their targets, or less than 0 for
     * interpolators that undershoot their targets.
     */
    @Override
    public final float getInterpolation(float input) {
        switch (type) {
            case 0:
                {
                    CircleLoadingDrawable owner = this.owner;
                    int defaultState = CircleLoadingDrawable.DEFAULT_STATE;
                    // Fails when owner is null, even though the result does not depend on owner.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Only the input fraction is passed on; owner and defaultState are not used in
                    // the calculation.
                    return CircleLoadingDrawable.calculateProgressFraction(input);
                }
            case 1:
                {
                    CircleLoadingDrawable owner = this.owner;
                    int defaultState = CircleLoadingDrawable.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    return CircleLoadingDrawable.calculateProgressFraction(input);
                }
            default:
                {
                    CircleLoadingDrawable owner = this.owner;
                    int defaultState = CircleLoadingDrawable.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    return CircleLoadingDrawable.calculateProgressFraction(input);
                }
        }
    }
}
