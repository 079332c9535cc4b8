package unnamed;

import android.animation.ValueAnimator;

import com.brinetia.brinetia.component.controller.button.PressableButton;

/** Each step of a PressableButton's press animation moves its top layer to the animated fraction. */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PressableButton button;

    public ScaleUpdateListener(PressableButton button, int unused) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.pressView((Float) animation.getAnimatedValue());
    }
}
