/*
 * Forwards each animation frame to one of four static methods on cn_2, chosen by kind, passing
 * both the stored cn_2 instance and the animator that fired the update.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvolia.sdk.cn_2;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final cn_2 thisRef;
    @Override
    public final void onAnimationUpdate(ValueAnimator _t) {
        int i = this.kind;
        Object obj = this.thisRef;
        switch (i) {
            case 0:
                cn_2.f((cn_2) obj, _t);
                return;
            case 1:
                cn_2.k((cn_2) obj, _t);
                return;
            case 2:
                cn_2.j((cn_2) obj, _t);
                return;
            // Any kind other than 0, 1 or 2 lands here, including negative values.
            default:
                cn_2.i((cn_2) obj, _t);
                return;
        }
    }
    /**
     * The same listener class serves all four routes; kind is fixed for the life of the listener.
     */
    public AnimatorUpdater(cn_2 cnVar, int i) {
        this.kind = i;
        this.thisRef = cnVar;
    }

}
