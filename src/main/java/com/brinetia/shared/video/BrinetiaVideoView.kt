/*
 * Plays an embedded Vimeo video inside a WebView and fades a set of overlay views out while the
 * video plays and back in when it pauses. setUpData sizes the view and loads the player page.
 * After that, start and pause inject JavaScript to control playback, and a repeating timer resends
 * the play command until the page reports that buffering has ended. The page calls back through
 * JSInterface, which shows or hides the spinner and dimmer, marks the video as buffered and runs
 * any fade that was waiting. The view's methods and those callbacks share the playing, mBuffered,
 * mFadeOn and currFade flags.
 */
package com.brinetia.shared.video

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.utils.ScreenUtils
import java.util.Timer
import java.util.TimerTask

/**
 * viewWidth and viewHeight go through ScreenUtils.getPixels in adjustView. The width is subtracted
 * from the screen width, and the height is used as the target height.
 */
class BrinetiaVideoView (context: Context, val vurl: String, val fadeTime: Long, val viewWidth: Int, val viewHeight: Int) : WebView(context) {
    companion object {
        const val HTML_P1 = "<html><body style='margin:0;padding:0;height:100%;width:100%;background-color:#000000'><iframe style='height:100%;width:100%' src=\"https://player.vimeo.com/video/"
        /**
         * The script hooks iframe load and the player's bufferstart and bufferend events to
         * Android.onLoad, Android.onBufferStart and Android.onBuffered, which are the JSInterface
         * methods registered under the name "Android".
         */
        const val HTML_P2 = "?loop=1&background=1&muted=0&app_id=VIMEO_APP_ID\" width=\"640\" height=\"360\" frameborder=\"0\"webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe></body><script src=\"https://player.vimeo.com/api/player.js\"></script><script> var iframe = document.querySelector('iframe');var player = new Vimeo.Player(iframe);iframe.onload = function() { Android.onLoad() };var onBuffered = function() { Android.onBuffered() };player.on('bufferend', onBuffered);var onBufferStart = function() { Android.onBufferStart() };player.on('bufferstart', onBufferStart);</script></html>"
        const val PAUSE_CODE = "javascript: player.pause();"
        /**
         * Play is called only when the player reports it is paused, and errors are swallowed, so
         * sending this repeatedly does not restart a video that is already playing.
         */
        const val PLAY_CODE = "javascript: player.getPaused().then(function(paused) {if (paused) {player.play()}}).catch(function(error) {});"
        const val VIDEO_HEIGHT = 360
        const val VIDEO_WIDTH = 640
        const val SPIN_SPEED: Long = 1000
        const val REFRESH_DELAY: Long = 300
    }

    private var mTimerTask: TimerTask? = null
    private var mLoaderStarted: Boolean = false
    /**
     * This is set to true only by JSInterface.onBuffered and is never reset. After the first
     * buffering, start skips the spinner and fades straight away.
     */
    private var mBuffered: Boolean = false
    // =============== VIEWS ===============
    var dimmer: View? = null
    var loader: ImageView? = null
    var playButton: ImageView? = null
    var backUp: TextView? = null
    var playing: Boolean = false
    /**
     * This is the current alpha of the fade views, where 1 is fully visible. Fade durations scale
     * with how far this value still has to travel.
     */
    var currFade = 1f
    private var fadeViews: MutableList<View> = ArrayList()
    /**
     * start and pause replace this animator before it can run, so this initial instance is never
     * started.
     */
    private var mFader: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
    private var mFadeOn = true
    private val mSpinner = AnimationUtils.loadAnimation(context, R.anim.rotate)
    /**
     * Timer callbacks run on the timer's own thread, so they are posted through this handler to
     * reach the thread that built the view before calling loadUrl.
     */
    private var mHandler = Handler()
    private val mTimer = Timer()
    // =============== METHODS ===============
    private fun adjustView () {
        // Example: with sWidth 1080 and sHeight 800, heightRatio is 1.35, which is below 640/360 ≈
        // 1.78. The width becomes 800 × 1.78 ≈ 1422 and leftMargin becomes −171, so the video
        // covers the area and is cropped equally on both sides. If the two ratios are equal,
        // nothing changes. layoutParams must already be set before this runs.
        val sWidth = ScreenUtils.getScreenWidthPixels(context) - ScreenUtils.getPixels(context, viewWidth)
        val sHeight = ScreenUtils.getPixels(context, viewHeight)
        val heightRatio = sWidth / (sHeight.toFloat())
        if (VIDEO_WIDTH * 1f / VIDEO_HEIGHT > heightRatio) {
            //need to adjust width
            val temp = VIDEO_WIDTH * 1f / VIDEO_HEIGHT //target width/height ratio
            val w = sHeight * temp
            layoutParams.width = w.toInt()
            layoutParams.height = sHeight
            val rlP = layoutParams as? RelativeLayout.LayoutParams
            rlP?.leftMargin = -((w - sWidth) / 2).toInt() //center the view
        } else if (VIDEO_WIDTH * 1f / VIDEO_HEIGHT < heightRatio) {
            //need to adjust height
            val temp = VIDEO_WIDTH * 1f / VIDEO_HEIGHT
            // Example: with sWidth 1080 and sHeight 400, heightRatio is 2.7. The height becomes
            // 1080 / 1.78 = 607 and topMargin becomes −103.
            val h = sWidth / temp
            layoutParams.height = h.toInt()
            layoutParams.width = sWidth
            val rlP = layoutParams as? RelativeLayout.LayoutParams
            rlP?.topMargin = -((h - sHeight) / 2).toInt() //center the view
        }
    }

    private fun endLoader () {
        // Clearing this flag lets a later startLoader show the spinner again.
        mLoaderStarted = false
        mSpinner.cancel()
        loader?.animation = null
        loader?.visibility = View.INVISIBLE
        dimmer?.visibility = View.INVISIBLE
    }

    private fun startUrl (b: String) {
        super.loadUrl(b)
        // Only one resend task may exist at a time. A cancelled TimerTask cannot be scheduled
        // again, so a new one is created below.
        mTimerTask?.cancel() // cancel timer if there was one
        // keep re-sending the command until the video has buffered
        mTimerTask = object : TimerTask() {
            override fun run() {
                mHandler.post(object : Runnable {
                    override fun run() {
                        if (mBuffered) {
                            mTimerTask?.cancel()
                        } else {
                            // PLAY_CODE only acts on a paused player, so pausing first makes each
                            // resend issue a real play call.
                            loadUrl(PAUSE_CODE)
                            loadUrl(b)
                        }
                    }
                })
            }
        }
        // The first resend happens REFRESH_DELAY ms after the immediate load, then repeats every
        // REFRESH_DELAY ms. Scheduling fails once destroy has cancelled mTimer.
        mTimer.scheduleAtFixedRate(mTimerTask, REFRESH_DELAY, REFRESH_DELAY)
    }

    fun addFadeView (view: View) {
        fadeViews.add(view)
    }

    fun canPlayVideo (): Boolean {
        // An empty vurl still passes when a backUp view exists. In that case start and pause only
        // toggle backUp and run the fade.
        return  (vurl != "" || backUp != null) &&
                FeatureManager.checkEnabled("video") &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    fun clearFadeViews () {
        fadeViews.clear()
    }

    override fun destroy() {
        mTimerTask?.cancel()
        mTimer.cancel()
        super.destroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // playing is left unchanged, so a later start is ignored until pause is called.
        mFader.cancel()
        mTimerTask?.cancel()
        endLoader()
    }

    fun pause () {
        pause(true)
    }

    fun pause (withFade: Boolean) {
        pause(withFade, true)
    }

    fun pause (withFade: Boolean, withButton: Boolean) {
        // This runs even when nothing is playing, so the spinner and dimmer are always hidden.
        endLoader()
        if (playing && canPlayVideo()) {
            mTimerTask?.cancel()
            playing = false
            mFadeOn = withFade
            if (vurl == "") {
                backUp?.visibility = View.VISIBLE
            } else {
                backUp?.visibility = View.INVISIBLE
            }
            mFader.cancel()
            mFader = ValueAnimator.ofFloat(currFade, 1f)
            // The fade duration is proportional to the distance left. For example, with fadeTime
            // 1000 and currFade 0.25, the fade back to 1 takes 750 ms.
            mFader.duration = (fadeTime * (1f - currFade)).toLong()
            mFader.repeatCount = 0
            mFader.addUpdateListener {
                currFade = it.animatedValue as Float
                for (view in fadeViews) {
                    view.alpha = currFade
                }
            }
            if (withButton) {
                playButton?.visibility = View.VISIBLE
            }
            // Before the first buffering the views were never faded, so no fade back is needed.
            if (withFade && (mBuffered || vurl == "")) {
                mFader.start()
            }
            if (vurl != "") {
                loadUrl(PAUSE_CODE)
            }
        }
    }

    fun setUpData () {
        if (vurl != "") {
            if (canPlayVideo()) {
                adjustView()
                webChromeClient = WebChromeClient()
                settings.javaScriptEnabled = true
                addJavascriptInterface(JSInterface(this), "Android")
                // The page is Base64-encoded to match the "base64" encoding argument.
                loadData(Base64.encodeToString("$HTML_P1$vurl$HTML_P2".toByteArray(), Base64.NO_PADDING), "text/html", "base64")
            }
        }
    }

    fun start () {
        start(true)
    }

    fun start (withFade: Boolean) {
        if (!playing && canPlayVideo()) {
            playing = true
            mFadeOn = withFade
            if (vurl == "") {
                backUp?.visibility = View.VISIBLE
            } else {
                backUp?.visibility = View.INVISIBLE
            }
            mFader.cancel()
            mFader = ValueAnimator.ofFloat(currFade, 0f)
            // For example, with currFade 1 the fade to 0 takes the full fadeTime.
            mFader.duration = (fadeTime * currFade).toLong()
            mFader.repeatCount = 0
            mFader.addUpdateListener {
                currFade = it.animatedValue as Float
                for (view in fadeViews){
                    view.alpha = currFade
                }
            }
            mSpinner.duration = SPIN_SPEED
            mSpinner.interpolator = LinearInterpolator()
            playButton?.visibility = View.INVISIBLE
            id = R.id.brinetia_video // set it so it can be found later
            if (vurl != "") {
                startUrl(PLAY_CODE)
                if (!mBuffered) {
                    startLoader()
                }
            }
            // If the video has not buffered yet, the fade is deferred. mFadeOn stays set so that
            // JSInterface.onBuffered can start it later.
            if (withFade && (mBuffered || vurl == "")) {
                onFadeOutListener?.invoke()
                mFader.start()
            }
        }
    }

    fun startLoader () {
        // This guard keeps repeated buffer-start events from restarting the spin animation.
        if (mLoaderStarted) return
        mLoaderStarted = true
        // simulate rotating
        loader?.startAnimation(mSpinner)
        loader?.visibility = View.VISIBLE
        dimmer?.visibility = View.VISIBLE
        id = R.id.brinetia_video // set it so it can be found later
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, so every action is
     * posted to a handler or to the view.
     */
    private class JSInterface (val videoView: BrinetiaVideoView) {    
        companion object {
            const val LOAD_DELAY: Long = 200
            const val LONG_DELAY: Long = 500
        }

        val mHandler = Handler()

        @JavascriptInterface
        fun onBufferStart () {
            // After the first buffering mBuffered stays true, so later stalls never show the
            // spinner.
            mHandler.postDelayed (object : Runnable {
                override fun run() {
                    if (videoView.playing && !videoView.mBuffered) {
                        videoView.startLoader()
                    }
                }
            }, LOAD_DELAY)
        }

        @JavascriptInterface
        fun onBuffered () {
            // This drops any pending onBufferStart check and any earlier onBuffered steps, so a
            // spinner queued just before buffering ended never appears.
            mHandler.removeCallbacksAndMessages(null)
            videoView.mTimerTask?.cancel()
            // Once buffering ends, play is sent a single time after 200 ms instead of through the
            // timer.
            mHandler.postDelayed (object : Runnable {
                override fun run() {
                    if (videoView.playing) {
                        videoView.mTimerTask?.cancel()
                        videoView.loadUrl(BrinetiaVideoView.PLAY_CODE)
                    }
                }
            }, LOAD_DELAY)
            // At 500 ms the deferred fade runs. mFadeOn is cleared so the fade happens only once
            // per start. The video is then marked buffered and the loader is hidden.
            mHandler.postDelayed (object : Runnable {
                override fun run() {
                    if (videoView.playing && videoView.mFadeOn) {
                        videoView.mFadeOn = false
                        videoView.onFadeOutListener?.invoke()
                        videoView.mFader.start()
                    }
                    videoView.mBuffered = true
                    videoView.mTimerTask?.cancel()
                    videoView.endLoader()
                }
            }, LONG_DELAY)
        }

        @JavascriptInterface
        fun onLoad () {
            // The listener is run on the view's thread, not the JavaScript bridge thread.
            videoView.post(object : Runnable {
                override fun run() {
                    videoView.onLoadedListener?.invoke()
                }
            })
        }
    }
    // =============== LISTENERS ===============
    var onFadeOutListener: (() -> Unit)? = null
    /**
     * This listener is invoked when the player iframe finishes loading.
     */
    var onLoadedListener: (() -> Unit)? = null
}
