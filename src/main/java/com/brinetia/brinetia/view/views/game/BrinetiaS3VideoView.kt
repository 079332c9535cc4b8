/*
 * A VideoView that plays a remote video only when its URL is a web URL and the s3_video feature
 * flag is on. prepareVideo sets the URI, and once the player is prepared, setUpData sizes the view
 * and marks it loaded. fadeOut starts playback and fades the play button, loader and dimmer to
 * zero; before loading finishes, it only schedules a delayed spinner. fadeIn pauses playback and
 * fades those views back in. Both fades share currFade, so reversing one partway resumes from the
 * current opacity.
 */
package com.brinetia.brinetia.view.views.game

import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinetia.brinetia.R

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.FeatureFlags
import com.brinetia.common.util.screen.ScreenUtils
import com.brinetia.common.extension.secondsInMillis
import kotlin.jvm.functions.Function1
import kotlin.Unit

class BrinetiaS3VideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs) {
    companion object {
        val LOADER_DELAY_MS = secondsInMillis(3)
        const val DEFAULT_FLAG = 0
        // 16:9 aspect ratio
        private const val ratioAsItShouldBe = 1.7777778f
        /**
         * Runs from the prepared callback. In landscape it center-crops a 16:9 picture into a box
         * as wide as the screen and 223dp tall. For example, 300x223 px gives 300/223≈1.35, below
         * 1.78, so width becomes 396 and leftMargin -48. A 1080x446 box gives 2.42, above 1.78, so
         * height becomes 607 and topMargin -80. An exact 16:9 box keeps the 360dp height set
         * first. Margins apply only under ConstraintLayout params.
         */
        private fun setUpData(brinetiaS3VideoView: BrinetiaS3VideoView) {
            ScreenUtils.apply {
                brinetiaS3VideoView.layoutParams.height =
                    dpToPx(brinetiaS3VideoView.context, 360)
                if (brinetiaS3VideoView.portraitMode) {
                    val ratio =
                        ratioAsItShouldBe / ((getScreenWidth(brinetiaS3VideoView.context)
                            - dpToPx(brinetiaS3VideoView.context, 0)).toFloat()
                            / dpToPx(brinetiaS3VideoView.context, 223))
                    // Portrait scales instead of resizing: ratio is 16:9 divided by the box's
                    // width-to-height ratio, stretching whichever axis falls short.
                    if (ratio <= 1f)
                        brinetiaS3VideoView.scaleX = 1f / ratio
                    else
                        brinetiaS3VideoView.scaleY = ratio
                } else {
                    val deviceWidth =
                        getScreenWidth(brinetiaS3VideoView.context) - dpToPx(
                            brinetiaS3VideoView.context, DEFAULT_FLAG
                        )
                    val deviceHeight = dpToPx(brinetiaS3VideoView.context, 223)
                    if (ratioAsItShouldBe >
                        (deviceWidth.toFloat()) / (deviceHeight.toFloat())
                    ) {
                        val expandedWidth =
                            deviceHeight * ratioAsItShouldBe
                        brinetiaS3VideoView.layoutParams.width =
                            expandedWidth.toInt()
                        brinetiaS3VideoView.layoutParams.height = deviceHeight
                        (brinetiaS3VideoView.layoutParams as? ConstraintLayout.LayoutParams)?.leftMargin =
                            -((expandedWidth - deviceWidth) / 2).toInt()
                    } else if (ratioAsItShouldBe <
                        (deviceWidth.toFloat()) / (deviceHeight.toFloat())
                    ) {
                        val expandedHeight =
                            deviceWidth / ratioAsItShouldBe
                        brinetiaS3VideoView.layoutParams.height =
                            expandedHeight.toInt()
                        brinetiaS3VideoView.layoutParams.width = deviceWidth
                        (brinetiaS3VideoView.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                            -((expandedHeight - deviceHeight) / 2).toInt()
                    }
                }
            }

            // loaded is set only here, and fadeOut needs it before playback can start.
            brinetiaS3VideoView.loaded = true
            brinetiaS3VideoView.onLoadedListener?.invoke(brinetiaS3VideoView)
        }
    }

    /**
     * Both the URL pattern and the feature flag must pass, and every fade and prepareVideo checks
     * this.
     */
    private fun canUseS3Video() : Boolean {
        return Patterns.WEB_URL.matcher(videoUrl).matches()
                && FeatureFlags.isEnabled(
            context, "s3_video"
        )
    }

    /**
     * Captured in the prepared callback; setMute does nothing before then.
     */
    private var mediaPlayer: MediaPlayer? = null
    var analyticsBundle: Bundle? = null
    var playButton: ImageView? = null
    var onLoadedListener: Function1<BrinetiaS3VideoView, Unit>? = null
    var onFadeOutListener: Function1<BrinetiaS3VideoView, Unit>? = null
    private var portraitMode = false;
    private var loaded = false
    var playBeforeLoad = false
    /**
     * True while the spinner is shown, so hideLoader returns early when nothing is showing.
     */
    private var animating = false
    var playing = false
    var videoUrl = ""
    /**
     * Current opacity shared by both fades, ranging from 0 to 1.
     */
    var currFade = 1f
    var loader: ImageView? = null
    var dimmer: View? = null
    private var fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
    private val loaderAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.rotate)

    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    private var listeners = ArrayList<Any>()

    private fun hideLoader() {
        if (!animating) return
        animating = false
        loaderAnimation.cancel()
        loader?.animation = null
        loader?.visibility = INVISIBLE
        dimmer?.visibility = INVISIBLE
    }

    public fun fadeIn(playLastFrame: Boolean = true, playVideo: Boolean = true, forceFadeIn: Boolean = false) {
        hideLoader()
        // Acts only after fadeOut has set playing, unless forceFadeIn is passed.
        if ((playing || forceFadeIn) && canUseS3Video()) {
            playing = false
            fadeAnimator.cancel()
            fadeAnimator = ValueAnimator.ofFloat(currFade, 1f)
            // Duration scales with the remaining distance: currFade 0.25 gives 750 ms.
            fadeAnimator.duration = ((1f - currFade) * 1000L).toLong()
            fadeAnimator.repeatCount = 0
            fadeAnimator.addUpdateListener {
                val value = (fadeAnimator.animatedValue as Float)
                // Play button alpha peaks at 128 of 255, so the button stays half transparent.
                playButton?.imageAlpha = (128 * value).toInt()
                loader?.alpha = value
                dimmer?.alpha = value
                currFade = value
            }
            if (playVideo) playButton?.visibility = VISIBLE
            // When skipped, the button still becomes visible, but the opacities stay at currFade.
            if (playLastFrame && (loaded || videoUrl == "")) {
                fadeAnimator.start()
            }
            pause()
        }

    }

    private fun scheduleLoader()
    {
        if(!animating && !playing && !loaded) {
            // Re-checks the state after the delay, since playback or loading may have happened
            // within those three seconds.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!playing && !loaded && !animating) {
                    animating = true
                    loader?.animation = loaderAnimation
                    loader?.animation?.start()
                    loader?.visibility = VISIBLE
                    dimmer?.visibility = VISIBLE
                }
            }, LOADER_DELAY_MS)
        }
    }

    public fun fadeOut(playVideo: Boolean) {
        // Before loading, only the spinner is scheduled and playback does not start.
        if (!loaded) {
            playBeforeLoad = true
            scheduleLoader()
        }
        else if(!playing && canUseS3Video()) {
            playing = true

            hideLoader()

            fadeAnimator.cancel()

            fadeAnimator = ValueAnimator.ofFloat(currFade, 0f)
            // A full currFade of 1 gives a 1000 ms fade.
            fadeAnimator.duration = (currFade * 1000L).toLong()
            fadeAnimator.repeatCount = 0
            fadeAnimator.addUpdateListener {
                val value = (fadeAnimator.animatedValue as Float)
                playButton?.imageAlpha = (128 * value).toInt()
                loader?.alpha = value
                dimmer?.alpha = value
                currFade = value
            }


            loaderAnimation.duration = 1000L
            loaderAnimation.interpolator = LinearInterpolator()
            playButton?.visibility = INVISIBLE
            id = R.id.brinetia_video
            start()
            // loaded is already true in this branch, so playVideo alone decides whether the
            // listener fires and the fade runs.
            if(playVideo && (loaded || videoUrl == "")) {
                onFadeOutListener?.invoke(this)
                fadeAnimator.start()
            }
        }
    }

    public fun prepareVideo() {
        if (videoUrl != "") {
            if (canUseS3Video()) {
                setOnPreparedListener {
                    // Kept for setMute, then setUpData resizes the view and fires
                    // onLoadedListener.
                    mediaPlayer = it
                    setUpData(this)
                }
                // Playback ends paused, and the id is set again as in fadeOut.
                setOnCompletionListener { setId(R.id.brinetia_video); pause() }
                if (canUseS3Video()) setVideoURI(Uri.parse(videoUrl))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops fade updates and the spinner once the view leaves the window.
        fadeAnimator.cancel()
        hideLoader()
    }

    public fun setMute(muted: Boolean) {
        mediaPlayer?.apply {
            val volume = if(muted) 0f else 1f
            try {
                setVolume(volume, volume)
            } catch (e: IllegalStateException) {
                Analytics.logEvent(
                    "ILLEGAL_STATE_EXCEPTION",
                    Bundle().apply {
                        putString("EXCEPTION", e.message)
                        putString("API", "setVolume")
                    }, context
                )
            }
        }
    }
}
