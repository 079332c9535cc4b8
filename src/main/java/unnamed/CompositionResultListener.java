/*
 * Sets each result on a LottieAnimationView as its composition, cast to com.airbnb.lottie.c.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class CompositionResultListener implements ResultListener2 {
    public final LottieAnimationView view;
    public final int selector;

    public CompositionResultListener(LottieAnimationView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onResult(Object result) {
        // Only the default branch exists, so every selector value has the same effect.
        switch (selector) {
            default:
                view.setComposition((com.airbnb.lottie.c) result);
        }
    }
}
