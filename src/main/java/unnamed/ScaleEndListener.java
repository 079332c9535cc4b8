package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinetia.brinetia.component.controller.button.PressableButton;

import kotlin.jvm.functions.Function0;

/**
 * End of a PressableButton's press or release animation: tells the end listener, and after a
 * release that was asked to click (target 0, emitEvent) clicks and shows the armed spinner.
 */
public final class ScaleEndListener extends AnimatorListenerAdapter {
    private final PressableButton button;
    private final float targetScale;
    private final boolean emitEvent;

    public ScaleEndListener(PressableButton button, float targetScale, boolean emitEvent) {
        this.button = button;
        this.targetScale = targetScale;
        this.emitEvent = emitEvent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Function0<kotlin.Unit> listener = button.getAnimationEndListener();
        if (listener != null) listener.invoke();
        if (targetScale == 0f && emitEvent) {
            button.performClick();
            button.stopLoading();
        }
    }
}
