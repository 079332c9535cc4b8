/*
 * A spinning loading indicator: show() waits delay milliseconds, then makes the view visible and
 * starts the rotate animation, while cancel() hides it at once. mLoadStarted and mShowToken
 * together keep a cancel during the delay from being undone by the pending reveal. Nothing is
 * shown while CommunicationManager reports a test run.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.io.CommunicationManager

class LoaderView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var mLoadStarted = false
    /**
     * Raised by each accepted show(); a posted reveal runs only if its token still matches.
     */
    private var mShowToken = 0

    private var mAnimation: Animation? =AnimationUtils.loadAnimation(context, R.anim.rotate)
    var delay = 100L

    fun cancel() {
        mLoadStarted = false
        this.visibility = View.GONE
        this.clearAnimation()
    }

    fun show() {
        // Calls while a load is pending or shown do nothing, so only one reveal is queued.
        if(mLoadStarted) return
        if(context != null && !CommunicationManager.isRunningTest())
        {
            mLoadStarted = true
            val token = ++mShowToken
            // Handler() binds to the calling thread's looper, so show() must run on a thread that
            // has one.
            Handler().postDelayed({
                // cancel() may have run during the delay; it clears the flag so the spinner stays
                // hidden, and a later show() makes this pending one stale.
                if(!mLoadStarted || token != mShowToken) return@postDelayed
                // Duration and interpolator are set before each start, overriding values from the
                // rotate resource.
                mAnimation?.duration = 1000;
                mAnimation?.interpolator = LinearInterpolator();

                this.visibility = View.VISIBLE;
                mAnimation?.let {
                    this.startAnimation(it);
                }
            },delay)

        }
    }
}
