/*
 * Embeds a Vimeo player in this WebView through generated HTML, and ties its playback to a fade of
 * registered views, a spinner and a dimmer. setUpData sizes the view, enables JavaScript,
 * registers JSInterface as "Android" and loads the page; the page reports iframe load, bufferstart
 * and bufferend back through that bridge. start and pause flip playing, rebuild mFader from
 * currFade, and drive the player with javascript: URLs. play keeps nudging the player from a Timer
 * until the bridge's onBuffered sets mBuffered. While canPlayVideo returns false, start, pause and
 * setUpData return early.
 */
package com.brinetia.brinetia.video

import android.animation.ValueAnimator
import android.content.Context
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
import com.brinetia.brinetia.R
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.utils.ScreenUtils
import java.util.Timer
import java.util.TimerTask

@Deprecated(message = "Video AB test feature is permanently disabled", replaceWith = ReplaceWith("MistplayS3VideoView"))
class BrinetiaVideoView(context: Context, val vurl: String, val fadeTime: Long, val viewWidth: Int, val viewHeight: Int) : WebView(context) {
    /**
     * Bound to the thread that constructs the view; it carries Timer ticks back to that thread
     * before loadUrl is called.
     */
    private var mHandler = Handler()
    /**
     * A single Timer thread; destroy cancels it, and play schedules a fresh TimerTask on it each
     * time.
     */
    private val mTimer = Timer()

    /**
     * Alpha shared by every fade view: 1 is fully shown and 0 is faded out. Each new fade starts
     * from here, so an interrupted fade resumes where it stopped.
     */
    var currFade: Float = 1.0f
    /**
     * True while a fade-out is still owed for the current start; onBuffered clears it after
     * running the fade so the fade happens once.
     */
    private var mFadeOn = true
    var playing: Boolean = false
    var dimmer: View? = null
    /**
     * Set by onBuffered and reset nowhere in this class, so the spinner and the deferred fade only
     * apply before the first bufferend.
     */
    private var mBuffered: Boolean = false
    /**
     * This first animator has no update listener; start and pause replace it before any fade is
     * run.
     */
    private var mFader: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
    private var mTimerTask: TimerTask? = null;
    private var fadeViews: MutableList<View> = ArrayList()
    var playButton: ImageView? = null
    var loader: ImageView? = null
    private var mLoaderStarted = false
    private val mSpinner = AnimationUtils.loadAnimation(context, R.anim.rotate)

    var onLoadedListener: (() -> Unit)? = null
    var onFadeOutListener: (() -> Unit)? = null

    var backUp: TextView? = null

    companion object {
        const val SPIN_SPEED = 1000L
        const val VIDEO_WIDTH = 640
        const val VIDEO_HEIGHT = 360
        const val  PAUSE_CODE = "javascript: player.pause();"
        /**
         * Calls play only when the player reports paused and ignores errors, so repeated calls do
         * no harm.
         */
        const val PLAY_CODE = "javascript: player.getPaused().then(function(paused) {if (paused) {player.play()}}).catch(function(error) {});"
        const val REFRESH_DELAY = 300L
        /**
         * The page is HTML_P1, then vurl as the video path segment, then HTML_P2.
         */
        const val HTML_P1 = "<html><body style='margin:0;padding:0;height:100%;width:100%;background-color:#000000'><iframe style='height:100%;width:100%' src=\"https://player.vimeo.com/video/"
        /**
         * The script forwards iframe load, bufferend and bufferstart to the methods of the
         * "Android" bridge.
         */
        const val HTML_P2 = "?loop=1&background=1&muted=0&app_id=YOUR_VIMEO_APP_ID\" width=\"640\" height=\"360\" frameborder=\"0\"webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe></body><script src=\"https://player.vimeo.com/api/player.js\"></script><script> " +
            "var iframe = document.querySelector('iframe');" +
            "var player = new Vimeo.Player(iframe);" +
            "iframe.onload = function() { Android.onLoad() };" +
            "var onBuffered = function() { Android.onBuffered() };" +
            "player.on('bufferend', onBuffered);" +
            "var onBufferStart = function() { Android.onBufferStart() };" +
            "player.on('bufferstart', onBufferStart);" +
            "</script></html>"
    }

    /**
     * JavascriptInterface methods run on the WebView's bridge thread, not the UI thread, so every
     * action is handed off through post or mHandler.
     */
    private class JSInterface(val videoView: BrinetiaVideoView) {
        /**
         * Created during setUpData, so its runnables run on that caller's thread.
         */
        val mHandler = Handler()

        @JavascriptInterface
        fun onLoad() {
            videoView.post(object: Runnable {
                override fun run() {
                    videoView.onLoadedListener?.invoke()
                }
            })
        }

        @JavascriptInterface
        fun onBuffered() {
            // Drops pending runnables, including a delayed startLoader from onBufferStart, so the
            // spinner cannot reappear after buffering ends.
            mHandler.removeCallbacksAndMessages(null)
            videoView.mTimerTask?.cancel()
            // After 200 ms, if still playing, stops the nudging timer and issues a single play.
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (videoView.playing) {
                        videoView.mTimerTask?.cancel()
                        videoView.loadUrl(PLAY_CODE)
                    }
                }
            }, LOAD_DELAY)
            // After 500 ms, runs the deferred fade-out once, marks the view buffered even if not
            // playing, and hides the loader.
            mHandler.postDelayed(object : Runnable {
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
        fun onBufferStart() {
            // If bufferend arrives within these 200 ms, onBuffered removes this runnable and no
            // spinner appears.
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (videoView.playing && !videoView.mBuffered) {
                        videoView.startLoader()
                    }
                }
            }, LOAD_DELAY)
        }

        companion object {
            const val LOAD_DELAY = 200L
            const val LONG_DELAY = 500L
        }
    }

    // Scales the view to cover the available area at the video's aspect ratio, centering the overflow
    private fun adjustView() {
        // viewWidth is converted by ScreenUtils.getPixels and subtracted from the screen width.
        // layoutParams must already be set before setUpData calls this.
        val targetWidth = ScreenUtils.getScreenWidthPixels(context) - ScreenUtils.getPixels(context, viewWidth)
        val targetHeight = ScreenUtils.getPixels(context, viewHeight)
        val targetRatio = targetWidth / targetHeight.toFloat()
        val videoRatio = (VIDEO_WIDTH / VIDEO_HEIGHT.toFloat())
        // Example: the video ratio is 640/360 ≈ 1.778. With a 1000x500 target (ratio 2.0), the
        // else branch sets height 562, and topMargin is -(562-500)/2 = -31. With equal ratios
        // neither branch changes layoutParams.
        if (videoRatio > targetRatio) {
            val scaledWidth = ((targetHeight * videoRatio)).toInt()
            layoutParams.width = (scaledWidth)
            layoutParams.height = (targetHeight)
            (layoutParams as? RelativeLayout.LayoutParams)?.leftMargin = -(scaledWidth - targetWidth) / 2
        } else if (videoRatio < targetRatio) {
            val scaledHeight = (targetWidth / videoRatio).toInt()
            layoutParams.height = (scaledHeight)
            layoutParams.width = (targetWidth)
            (layoutParams as? RelativeLayout.LayoutParams)?.topMargin = -(scaledHeight - targetHeight) / 2
        }
    }

    private fun endLoader() {
        // Clearing the flag lets a later startLoader show the spinner again.
        mLoaderStarted = false
        mSpinner.cancel()
        loader?.animation = null
        loader?.visibility = View.INVISIBLE
        dimmer?.visibility = View.INVISIBLE
    }

    /**
     * The first tick comes after 300 ms and repeats every 300 ms. Each tick posts a pause then
     * play to mHandler, and the task cancels itself once mBuffered is true.
     */
    private fun play() {
        loadUrl(PLAY_CODE)
        mTimerTask?.cancel()
        // Keeps nudging the player until it reports being buffered
        mTimerTask = object : TimerTask() {
            override fun run() {
                mHandler.post(object: Runnable {
                    override fun run() {
                        loadUrl(PAUSE_CODE)
                        loadUrl(PLAY_CODE)
                        if (mBuffered) {
                            mTimerTask?.cancel()
                        }
                    }
                })
            }
        }
        mTimer.scheduleAtFixedRate(mTimerTask, REFRESH_DELAY, REFRESH_DELAY)
    }

    fun addFadeView(view: View) {
        fadeViews.add(view)
    }

    // Video playback is permanently disabled
    fun canPlayVideo() : Boolean {
        return false
    }

    fun clearFadeViews() {
        fadeViews.clear()
    }

    /**
     * Stops the timer thread before the WebView is released.
     */
    override fun destroy() {
        mTimerTask?.cancel()
        mTimer.cancel()
        super.destroy()
    }

    /**
     * Stops the fade, the nudging and the loader when leaving the window; playing is left
     * unchanged.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFader.cancel()
        mTimerTask?.cancel()
        endLoader()
    }

    @JvmOverloads
    fun pause(withFade: Boolean = true, withButton: Boolean = true) {
        // Runs before the guard, so the loader is hidden even when pause returns early.
        endLoader()
        if (!playing || !canPlayVideo()) {
            return
        }
        mTimerTask?.cancel()
        playing = false
        mFadeOn = withFade
        if (vurl == "") {
            backUp?.visibility = View.VISIBLE
        } else {
            backUp?.visibility = View.INVISIBLE
        }
        mFader.cancel()
        mFader = ValueAnimator.ofFloat(currFade, 1.0f)
        // Duration scales with the remaining distance: fadeTime 1000 and currFade 0.25 give 750 ms
        // back to 1.
        mFader.duration = (fadeTime * (1.0f - currFade)).toLong()
        mFader.repeatCount = 0
        mFader.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                currFade = animator.animatedValue as Float
                for (view in fadeViews) {
                    view.alpha = currFade
                }
            }
        });
        if (withButton) {
            playButton?.visibility = View.VISIBLE
        }
        // Fades back in only once buffered or without a video; otherwise the views keep their
        // current alpha.
        if (withFade && (mBuffered || vurl == "")) {
            mFader.start()
        }
        if (vurl != "") {
            loadUrl(PAUSE_CODE)
        }
    }

    fun  setUpData() {
        if (!(vurl != "" && canPlayVideo())){
            return
        }
        adjustView()
        webChromeClient = WebChromeClient()
        settings.javaScriptEnabled = true
        addJavascriptInterface(JSInterface(this), "Android")
        // The page is passed as base64 without padding, with MIME type text/html.
        loadData(Base64.encodeToString("$HTML_P1$vurl$HTML_P2".toByteArray(), Base64.NO_PADDING), "text/html", "base64")
    }

    fun start(withFade: Boolean = true) {
        if (playing || !canPlayVideo()) {
            return
        }
        playing = true
        mFadeOn = withFade
        if (vurl == "") {
            backUp?.visibility = View.VISIBLE
        } else {
            backUp?.visibility = View.INVISIBLE
        }
        mFader.cancel()
        mFader = ValueAnimator.ofFloat(currFade, 0.0f)
        // Example: fadeTime 1000 and currFade 0.6 give 600 ms down to 0.
        mFader.duration = (fadeTime * currFade).toLong()
        mFader.repeatCount = 0
        mFader.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                currFade = animator.animatedValue as Float
                for (view in fadeViews) {
                    view.alpha = currFade
                }
            }
        })
        mSpinner.duration = SPIN_SPEED
        mSpinner.interpolator = LinearInterpolator()
        playButton?.visibility = View.INVISIBLE
        id = R.id.brinetia_video
        if (vurl != "") {
            play()
            // The spinner appears only before the first bufferend; onBuffered hides it.
            if (!mBuffered) {
                startLoader()
            }
        }
        // When not yet buffered, the fade-out is deferred to onBuffered, which checks mFadeOn.
        if (withFade && (mBuffered || vurl == "")) {
            onFadeOutListener?.invoke()
            mFader.start()
        }
    }

    fun startLoader() {
        // Repeated calls, such as from start and onBufferStart, do nothing while the loader is
        // already shown.
        if (mLoaderStarted) {
            return
        }
        mLoaderStarted = true
        // The rotation is skipped under tests, but visibility is still set.
        if (!CommunicationManager.isRunningTest()) {
            loader?.startAnimation(mSpinner)
        }
        loader?.visibility = View.VISIBLE
        dimmer?.visibility = View.VISIBLE
        id = R.id.brinetia_video
    }
}
