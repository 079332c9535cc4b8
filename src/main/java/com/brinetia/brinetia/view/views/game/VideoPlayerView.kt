/*
 * Extends WebView with references to overlay views (a loader, dimmer, backup text and play button)
 * plus a fade animator, a loader rotation animation, a main-thread handler, and a timer with a
 * pending hide task. On destroy or detach, the timer and hide task are cancelled and released.
 * Detaching also stops the fade and hides the loading overlays.
 */
package com.brinetia.brinetia.view.views.game

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import java.util.Timer
import java.util.TimerTask

/**
 * Wrapper that handles WebView and its video playing state.
 */
class VideoPlayerView(
    context: Context,
    val vurl: String,
) : WebView(context) {
    val fadeTime = 200L
    val viewWidth: Int = 1
    val viewHeight: Int = 1
    var currFade = 1f
    var loader: ImageView? = null
    var dimmer: View? = null
    var backUp: TextView? = null
    var playButton: ImageView? = null
    var listeners = ArrayList<Any>()
    /**
     * Runs from full to zero and is cancelled on detach.
     */
    private var fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
    private val rotateAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
    var onLoadedListener: (() -> Unit)? = null
    var onFadeOutListener: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())

    override fun destroy() {
        hideTask?.cancel()
        hideTask = null
        timer?.cancel()
        timer = null
        super.destroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fadeAnimator.cancel()
        hideTask?.cancel()
        hideTask = null
        timer?.cancel()
        timer = null
        // Runs after the timers stop, so no spinner or dimmer stays visible once the view leaves
        // the window.
        hideLoadingViews()
    }

    fun hideLoadingViews() {
        rotateAnimation.cancel()
        loader?.setAnimation(null)
        // INVISIBLE keeps the layout space of the loader and dimmer, unlike GONE.
        loader?.visibility = INVISIBLE
        dimmer?.visibility = INVISIBLE
    }

    var playing = false
    /**
     * A java.util.Timer starts its worker thread when constructed, so each view holds one until
     * destroy or detach cancels it. After that the field is null and the view has no timer.
     */
    private var timer: Timer? = Timer()
    private var hideTask: TimerTask? = null

    class JsBridge {
        @JavascriptInterface
        fun onBufferStart() {
            throw NullPointerException()
        }

        @JavascriptInterface
        fun onBuffered() {
            throw NullPointerException()
        }

        @JavascriptInterface
        fun onLoad() {
            throw NullPointerException()
        }

        companion object
    }

    companion object {
        const val IDLE_STATE = 0
    }
}
