/*
 * Shows a looping web-embedded video in a WebView, alongside a loader, dimmer, play button and
 * fade views whose alpha cross-fades with playback. setUpData sizes the view and loads the player
 * page, whose script calls back into JSInterface on load, buffer start and buffer end. start and
 * pause flip playing, animate fadeViews from the current alpha and send play or pause scripts.
 * Until buffering ends, a timer re-sends pause and play every REFRESH_DELAY ms; onBuffered stops
 * it, resumes playback, then fadeOutAndHide marks mediaReady and runs any pending fade. setUpData,
 * start and pause return early while canPlayVideo is false.
 */
package com.brinetia.brinetia.view.views.game

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.singleton.TestCoordinator
import com.brinetia.brinetia.utils.ScreenUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmOverloads

@Deprecated(
    message = "Video AB test feature is permanently disabled",
    replaceWith = ReplaceWith("MistplayS3VideoView")
)
class BrinetiaVideoView(
    context: Context,
    val vurl: String,
    val fadeTime: Long,
    val viewWidth: Int,
    val viewHeight: Int
) : WebView(context) {

    /**
     * Shown in place of the video when vurl is empty, hidden otherwise.
     */
    var backUp : TextView? = null
    var loader : ImageView? = null
    var dimmer: View? = null
    var playButton: ImageView? = null

    /**
     * Set only by fadeOutAndHide; until then start and pause defer their fades and the refresh
     * task keeps re-sending play.
     */
    private var mediaReady = false
    private var loaderVisible = false
    var playing = false
    /**
     * Left true by start when the fade had to wait, so fadeOutAndHide runs it once and then clears
     * it.
     */
    private var withFade = true

    var onLoadedListener: (() -> Unit)? = null
    var onFadeOutListener: (() -> Unit)? = null
    /**
     * TimerTask.run executes on the Timer's thread, so its loadUrl calls are posted here to reach
     * the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var refreshTask: TimerTask? = null
    /**
     * Nulled after cancel because a cancelled Timer rejects new schedules; the safe call in
     * startRefreshTimer then skips scheduling.
     */
    private var refreshTimer: Timer? = Timer()


    /**
     * Alpha currently applied to fadeViews, 1 fully shown and 0 hidden; each new animator starts
     * from it so a reversal mid-fade continues smoothly.
     */
    var currFade = 1f
    private var fadeViews: MutableList<View> = mutableListOf()
    private var fadeAnimator = ValueAnimator.ofFloat(currFade, 0f)

    private val loaderAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)


    companion object {

        // Used as both the initial delay and the period of the refresh task, in milliseconds.
        const val REFRESH_DELAY     = 300L
        const val SPIN_SPEED        = 1000L
        const val VIDEO_WIDTH       = 640             // Dimensions of the vimeo player
        const val VIDEO_HEIGHT      = 360
        const val HTML_P1           = "<html><body style='margin:0;padding:0;height:100%;width:100%;background-color:#000000'>" +
                                                "<iframe style='height:100%;width:100%' src=\"https://player.vimeo.com/video/"
        const val HTML_P2           = "?loop=1&background=1&muted=0&app_id=VIMEO_APP_ID\" " +
                                                "width=\"640\" height=\"360\" frameborder=\"0\"" +
                                                "webkitallowfullscreen mozallowfullscreen allowfullscreen>" +
                                                "</iframe></body>" +
                                                "<script src=\"https://player.vimeo.com/api/player.js\"></script>" +
                                                "<script> " +
                                                    "var iframe = document.querySelector('iframe');" +
                                                    "var player = new Vimeo.Player(iframe);" +
                                                    "iframe.onload = function() { Android.onLoad() };" +
                                                    "var onBuffered = function() { Android.onBuffered() };" +
                                                    "player.on('bufferend', onBuffered);" +
                                                    "var onBufferStart = function() { Android.onBufferStart() };" +
                                                    "player.on('bufferstart', onBufferStart);" +
                                                "</script>" +
                                            "</html>"
        // Calls play only when the player reports paused and swallows errors, so it can be re-sent
        // repeatedly.
        const val PLAY_CODE         = "javascript: player.getPaused().then(function(paused) {if (paused) {player.play()}}).catch(function(error) {});"
        const val PAUSE_CODE        = "javascript: player.pause();"

    }


    /**
     * Crops to fill the available area at 16:9. For 1000x400 px (ratio 2.5, wider than 1.78)
     * height becomes 1000 / 1.78 = 562 and topMargin -81 centres it; for 600x400 (1.5) width
     * becomes 711 and leftMargin -55. Equal ratios leave the params untouched. layoutParams must
     * already be assigned.
     */
    private fun fitToAspectRatio() {
        val width = ScreenUtils.getScreenWidthPixels(context) - ScreenUtils.getPixels(context, viewWidth)
        val height = ScreenUtils.getPixels(context, viewHeight)
        val videoAspect = VIDEO_WIDTH.toFloat() / VIDEO_HEIGHT.toFloat()
        val ratioAspect = width.toFloat() / height.toFloat()
        if (videoAspect > ratioAspect) {
            val scaleWidth = videoAspect * height.toFloat()
            layoutParams.width = scaleWidth.toInt()
            layoutParams.height = height
            if (layoutParams is RelativeLayout.LayoutParams) {
                (layoutParams as RelativeLayout.LayoutParams).leftMargin = -((scaleWidth - width.toFloat()) / 2).toInt()
            }
        } else if (videoAspect < ratioAspect) {
            val scaleHeight = width.toFloat() / videoAspect
            layoutParams.height = scaleHeight.toInt()
            layoutParams.width = width
            if (layoutParams is RelativeLayout.LayoutParams) {
                (layoutParams as RelativeLayout.LayoutParams).topMargin = -((scaleHeight - height.toFloat()) / 2).toInt()
            }
        }
    }


    fun addFadeView(view: View) {
        fadeViews.add(view)
    }


    fun clearFadeViews() {
        fadeViews.clear()
    }


    /**
     * Video playback is permanently disabled.
     */
    fun canPlayVideo(): Boolean {
        return false
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fadeAnimator.cancel()
        refreshTask?.cancel()
        refreshTask = null
        refreshTimer?.cancel()
        refreshTimer = null
        hideLoader()
    }


    fun setUpData() {
        // An empty url or disabled playback skips sizing, JavaScript setup and loading.
        if (vurl == "" || !canPlayVideo()) return

        fitToAspectRatio()

        webChromeClient = WebChromeClient()
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true

        // Registered as "Android", the name the page script calls.
        addJavascriptInterface(JSInterface(this), "Android")

        // vurl is spliced between the two page halves to form the player URL, and the page is
        // passed base64-encoded.
        loadData(Base64.encodeToString("$HTML_P1$vurl$HTML_P2".toByteArray(), Base64.NO_PADDING), "text/html", "base64")
    }


    fun start(withFade: Boolean = true) {
        if (playing || !canPlayVideo()) {
            return
        }

        playing = true
        this.withFade = withFade
        // With no url the backup view stands in for the video.
        if (vurl == "") {
            backUp?.visibility = VISIBLE
        } else {
            backUp?.visibility = INVISIBLE
        }

        fadeAnimator.cancel()
        fadeAnimator = ValueAnimator.ofFloat(currFade, 0f)
        // Duration scales with the distance left: fadeTime 1000 and currFade 0.4 give 400 ms.
        fadeAnimator.duration = (fadeTime * currFade).toLong()
        fadeAnimator.repeatCount = 0

        fadeAnimator.addUpdateListener {
            currFade = it.animatedValue as Float
            for (v in fadeViews) {
                v.alpha = currFade
            }
        }

        loaderAnimation.duration = SPIN_SPEED
        loaderAnimation.interpolator = LinearInterpolator()

        playButton?.visibility = INVISIBLE
        setId(R.id.brinetia_video)

        // Play is re-sent until the player reports buffered; the loader only appears if media is
        // not ready yet.
        if (vurl != "") {
            // Keep nudging the player until the media is ready
            startRefreshTimer()
            if (!mediaReady) {
                startLoader()
            }
        }

        // If media is not ready, the fade-out waits for fadeOutAndHide after the first buffer end.
        if (withFade && (mediaReady || vurl == "")) {
            onFadeOutListener?.invoke()
            fadeAnimator.start()
        }
    }


    /**
     * @param withFade: whether the fade views animate back in
     * @param withButton: If toggled, I'll show the play button
     */
    @JvmOverloads
    fun pause(withFade: Boolean = true, withButton: Boolean = true) {
        // The loader is hidden even when not playing or when playback is disabled.
        hideLoader()
        if (!playing || !canPlayVideo()) {
            return
        }

        // Only the task is cancelled; the timer stays usable for a later start.
        refreshTask?.cancel()
        playing = false
        this.withFade = withFade
        if (vurl == "") {
            backUp?.visibility = VISIBLE
        } else {
            backUp?.visibility = INVISIBLE
        }

        fadeAnimator.cancel()
        fadeAnimator = ValueAnimator.ofFloat(currFade, 1f)
        // Fades back toward 1 over the remaining distance: from 0.25 with fadeTime 1000 it takes
        // 750 ms.
        fadeAnimator.duration = (fadeTime * (1f - currFade)).toLong()
        fadeAnimator.repeatCount = 0
        fadeAnimator.addUpdateListener {
            currFade = it.animatedValue as Float
            for (v in fadeViews) {
                v.alpha = currFade
            }
        }

        if (withButton) {
            playButton?.visibility = VISIBLE
        }

        if (withFade && (mediaReady || vurl == "")) {
            fadeAnimator.start()
        }
        if (vurl != "") {
            loadUrl(PAUSE_CODE)
        }
    }


    /**
     * Reached 200 ms after a buffer start, only if playback is still on and media not ready.
     */
    private fun showLoaderIfPlaying() {
        if (playing && !mediaReady) {
            startLoader()
        }
    }


    fun startLoader() {
        // Prevents restarting the spin animation while the loader is already shown.
        if (loaderVisible) {
            return
        }

        loaderVisible = true
        // Skips the spin under tests, but visibility is still set.
        if (!TestCoordinator.isRunningTest()) {
            loader?.startAnimation(loaderAnimation)
        }
        loader?.visibility = VISIBLE

        dimmer?.visibility = VISIBLE
        setId(R.id.brinetia_video)
    }


    private fun hideLoader() {
        // Clearing the flag lets the next startLoader show it again.
        loaderVisible = false
        loaderAnimation.cancel()
        loader?.setAnimation(null)
        loader?.visibility = INVISIBLE
        dimmer?.visibility = INVISIBLE
    }


    private fun resumePlayback() {
        // The delayed call may land after pause, so play is sent only if still playing.
        if (playing) {
            refreshTask?.cancel()
            refreshTask = null
            loadUrl(PLAY_CODE)
        }
    }


    private fun fadeOutAndHide() {
        // Fades only once and only if playing; mediaReady is set regardless, which also stops the
        // refresh task on its next run.
        if (playing && withFade) {
            withFade = false
            onFadeOutListener?.invoke()
            fadeAnimator.start()
        }
        mediaReady = true
        refreshTask?.cancel()
        refreshTask = null
        hideLoader()
    }


    private fun notifyLoaded() {
        onLoadedListener?.invoke()
    }


    /**
     * Sends play immediately and replaces any earlier task, so only one nudging task runs at a
     * time.
     */
    private fun startRefreshTimer() {
        loadUrl(PLAY_CODE)
        refreshTask?.cancel()
        refreshTask = object : TimerTask() {
            override fun run() {
                handler.post {
                    loadUrl(PAUSE_CODE)
                    loadUrl(PLAY_CODE)
                    // The task stops itself once media is ready, after one last pause and play.
                    if (mediaReady) {
                        refreshTask?.cancel()
                        refreshTask = null
                    }
                }
            }
        }
        refreshTimer?.scheduleAtFixedRate(refreshTask, REFRESH_DELAY, REFRESH_DELAY)
    }


    /**
     * JavaScript interface methods run off the main thread, so each one posts its view work to the
     * main looper.
     */
    private class JSInterface(val videoView: BrinetiaVideoView) {
        private val handler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun onBufferStart() {
            // The loader appears only if buffering lasts 200 ms; an onBuffered inside that window
            // removes this post.
            handler.postDelayed({
                videoView.showLoaderIfPlaying()
            }, 200L)
        }

        @JavascriptInterface
        fun onBuffered() {
            // Clears every pending post on this handler, including earlier resume and fade steps,
            // so only the latest buffer end's steps run.
            handler.removeCallbacksAndMessages(null) // Stop all loader logic
            videoView.refreshTask?.cancel()
            videoView.refreshTask = null
            // Resume at 200 ms, then fade and hide at 500 ms.
            handler.postDelayed({
                videoView.resumePlayback()
            }, 200L)
            handler.postDelayed({
                videoView.fadeOutAndHide()
            }, 500L)
        }

        @JavascriptInterface
        fun onLoad() {
            // Hops to the view's thread before notifying.
            videoView.post {
                videoView.notifyLoaded()
            }
        }
    }


    /**
     * Stops the timer thread before the WebView is torn down.
     */
    override fun destroy() {
        refreshTask?.cancel()
        refreshTask = null
        refreshTimer?.cancel()
        refreshTimer = null
        super.destroy()
    }
}
