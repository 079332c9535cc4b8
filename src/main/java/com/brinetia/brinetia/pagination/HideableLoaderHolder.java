/*
 * Shows an endlessly spinning loader icon in a pagination row and lets it be hidden. The
 * constructor loads the rotate animation when the view has a context, and onBind runs only if that
 * load happened. onBind sets a load spinner drawable on the holder's image view returned by v()
 * and rotates it with an ObjectAnimator. switchOn(false) clears the drawable and stops both kinds
 * of animation; switchOn(true) does nothing here.
 */
package com.brinetia.brinetia.pagination;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.imageutils.LoadSpinnerKt;

import org.jetbrains.annotations.NotNull;

public class HideableLoaderHolder extends LoaderHolder {

    private Context context;
    private Animation spinAnimation;
    private ObjectAnimator objectAnimator;

    public HideableLoaderHolder(@NotNull View itemView, int loaderID) {
        super(itemView, loaderID);
        context = itemView.getContext();
        if (context != null) {
            spinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            spinAnimation.setInterpolator(new LinearInterpolator());
        }

    }

    @Override
    public void onBind() {
        // Any earlier animator is cancelled before a new one is made, so binding the same holder
        // again never leaves two rotation animators driving one view.
        if (spinAnimation != null && context != null) {
            v().setImageDrawable(LoadSpinnerKt.getLoadSpinner(context, R.attr.colorAccent, 24));
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            // One full turn, 0 to 360 degrees, every 1000 ms, repeated forever; the linear
            // interpolator keeps the speed constant, so there is no visible slow-down where each
            // turn restarts.
            objectAnimator =
                    ObjectAnimator.ofFloat(v(), "rotation", 0f, 360f);
            objectAnimator.setDuration(1000);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
        }
    }

    @Override
    public void switchOn(boolean turnOn) {
        // Only the hide case acts: the icon is removed and both the view animation and the
        // rotation animator are stopped.
        if (!turnOn) {
            v().setImageDrawable(null);
            v().clearAnimation();
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
        }
    }
}
