/*
 * Shows a spinning image after a delay once show() is called, and cancel() hides it at once.
 */
package com.brinetia.shared.views

import android.content.Context
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import com.brinetia.shared.R

class LoaderView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private var mAnimation: Animation? = AnimationUtils.loadAnimation(context, R.anim.rotate)
    private var mLoadStarted : Boolean = false
    private var mShowToken : Int = 0
    var delay : Long = 200L

    fun cancel() {
        mLoadStarted = false
        visibility = View.GONE
        clearAnimation()
    }

    fun show() {
        if(mLoadStarted || context == null) return
        
        mLoadStarted = true
        // Each show() takes a new token, so a delayed post from a show that was later canceled and
        // restarted does nothing, and only the latest post makes the view visible after its full
        // delay.
        val token = ++mShowToken
        Handler().postDelayed({
            if (!mLoadStarted || token != mShowToken) return@postDelayed

            mAnimation?.duration = 1000
            mAnimation?.interpolator = LinearInterpolator()
            visibility = View.VISIBLE
            mAnimation?.let { startAnimation(it) }
        }, delay)
    }
}
