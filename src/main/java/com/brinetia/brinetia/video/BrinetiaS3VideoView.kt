/*
 * A VideoView for a remote video that scales itself to fill a region, shows a spinner and dimmer
 * while it buffers, and fades registered overlay views out during playback and back in on pause.
 * setUpData sets the listeners and URI, and preparation marks the view buffered after PLAY_DELAY,
 * then calls onLoadedListener. startVideo and pauseVideo each build a fresh animator starting from
 * the shared currFade, so a fade that is reversed partway continues from the current alpha.
 * canPlayVideo gates setup, loading, starting and pausing.
 */
package com.brinetia.brinetia.video

import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.ScreenUtils

public class BrinetiaS3VideoView: VideoView {
    val vurl: String;
    /**
     * Views whose alpha follows currFade; they are faded only when a start or pause animator runs.
     */
    private var fadeViews: MutableList<View> = ArrayList();

    private var mFadeOn = true;
    /**
     * Set only by the delayed prepared callback; until then startVideo shows the loader instead of
     * playing.
     */
    private var mBuffered = false;
    val fadeTime: Long;
    private var mHandler = Handler();
    private var mFader = ValueAnimator.ofFloat(1f, 0f);
    private var mSpinner : Animation;
    private var mLoaderStarted = false;
    public var playing = false;
    public var playBeforeLoad = false;
    /**
     * Current overlay alpha, where 1 is fully shown and 0 is hidden; each fade animator starts
     * from it.
     */
    public var currFade = 1f;

    public var playButton: ImageView? = null;
    public var loader: ImageView? = null;
    public var dimmer: View? = null;
    public var backUp: TextView? = null;

    public var onLoadedListener: (() -> Unit)? = null;
    public var onFadeOutListener: (() -> Unit)? = null;

    public constructor(context: Context, vurl: String, fadeTime: Long, viewWidth: Int, viewHeight: Int): super(context){
        this.mSpinner = AnimationUtils.loadAnimation(context, R.anim.rotate);
        this.vurl = vurl;
        this.fadeTime = fadeTime;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }
    val viewWidth: Int;
    val viewHeight: Int;
    // Resizes the view to keep the video's aspect ratio, centering whatever overflows the available area
    private fun adjustView(){
        // The available width is the screen width less viewWidth converted to pixels; the height
        // is viewHeight converted to pixels.
        val swidth = ScreenUtils.getScreenWidthPixels(context) - ScreenUtils.getPixels(context, viewWidth);
        val sheight = ScreenUtils.getPixels(context, viewHeight);
        val aspectRatio = swidth.toFloat() / sheight.toFloat();// 1.7777778f=640/360

        // With swidth 600 and sheight 400 the ratio is 1.5, below 640/360, so the width becomes
        // 400×1.778≈711 and leftMargin is −(711−600)/2≈−55.
        if(aspectRatio < VIDEO_WIDTH.toFloat() / VIDEO_HEIGHT.toFloat()){
            val multiplier = sheight.toFloat() * (VIDEO_WIDTH.toFloat() / VIDEO_HEIGHT.toFloat());
            layoutParams.width = multiplier.toInt();
            layoutParams.height = sheight;
            (layoutParams as? RelativeLayout.LayoutParams)?.leftMargin = (-(multiplier - swidth.toFloat())/2).toInt();
        }
        else if(aspectRatio > (VIDEO_WIDTH.toFloat() / VIDEO_HEIGHT.toFloat())){
            // With swidth 1000 and sheight 400 the ratio is 2.5, so the height becomes
            // 1000/1.778=562 and topMargin is −(562.5−400)/2≈−81. An exact 16:9 area leaves the
            // layout unchanged.
            val multiplier = swidth.toFloat() / (VIDEO_WIDTH.toFloat() / VIDEO_HEIGHT.toFloat());
            layoutParams.height = multiplier.toInt();
            layoutParams.width = swidth;
            (layoutParams as? RelativeLayout.LayoutParams)?.topMargin = (-(multiplier - sheight.toFloat())/2).toInt();
        }
    }
    public fun setUpData(){
        // An empty URL or a failed playability check skips sizing, listeners and loading entirely.
        if(vurl == "" || !canPlayVideo()) return;
        adjustView();

        this.setOnPreparedListener(object: MediaPlayer.OnPreparedListener{
            override fun onPrepared(p0: MediaPlayer?) {
                // Buffering is reported PLAY_DELAY ms (500) after preparation, not at the moment
                // of preparation.
                mHandler.postDelayed({
                    mBuffered = true;
                    onLoadedListener?.invoke();
                }, BrinetiaS3VideoView.PLAY_DELAY);
            }
        });

        this.setOnCompletionListener(object: MediaPlayer.OnCompletionListener{
            override fun onCompletion(p0: MediaPlayer?) {
                // At the end, the video rewinds and goes through pauseVideo, so the overlays fade
                // back in and the play button shows.
                seekTo(0);
                pauseVideo();
            }
        });

        loadUrl();
    }
    fun startLoader(){
        // Repeated calls, or a call during playback, do nothing, so the spinner is not restarted.
        if(mLoaderStarted || playing) return;
        mLoaderStarted = true;

        playButton?.visibility = View.INVISIBLE;
        loader?.startAnimation(mSpinner);
        loader?.visibility = View.VISIBLE;
        dimmer?.visibility = View.VISIBLE;
        id = R.id.brinetia_video;
    }
    private fun endLoader(){
        mLoaderStarted = false;

        mSpinner.cancel();
        loader?.animation = null;
        loader?.visibility = View.INVISIBLE;
        dimmer?.visibility = View.INVISIBLE;
    }
    fun addFadeView(view: View){
        fadeViews.add(view);
    }
    fun clearFadeViews(){
        fadeViews.clear();
    }
    fun canPlayVideo(): Boolean{
        // Playable when the URL has this fixed prefix or a backup view is set, the platform is
        // Lollipop or newer, and the "s3_video" feature is enabled.
        return (vurl.contains("http://assets.appvideos.example/assets/tp/videos/") || backUp != null)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && FeatureManager.checkEnabled("s3_video");
    }
    fun startVideo(withFade: Boolean = true){
        if(!mBuffered){
            playBeforeLoad = true;
            startLoader();
            return;
        }
        // Once buffered, an unplayable video shows the backup view instead. A second start while
        // already playing returns without changes.
        if(playing || !canPlayVideo()){
            if(!canPlayVideo()) this.backUp?.visibility = View.VISIBLE;
            return;
        }
        playing = true;
        mFadeOn = withFade;

        endLoader();
        this.backUp?.visibility = View.INVISIBLE;

        mFader.cancel();
        mFader = ValueAnimator.ofFloat(currFade, 0f);
        // The duration scales with the remaining alpha: with currFade 0.4 and fadeTime 1000 the
        // fade-out runs 0.4→0 over 400 ms.
        mFader.duration = (currFade * fadeTime.toFloat()).toLong();
        mFader.repeatCount = 0;
        mFader.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(v: ValueAnimator) {
                currFade = v.animatedValue as Float;
                fadeViews.forEach{i -> i.alpha = currFade};
            }

        })
        // The spinner speed and interpolator are set here, so the first loader shown before any
        // start uses the animation's own settings.
        mSpinner.duration = SPIN_SPEED;
        mSpinner.interpolator = LinearInterpolator();

        playButton?.visibility = View.INVISIBLE;
        id = R.id.brinetia_video;

        super.start();
        // mBuffered is already true here, so only withFade decides whether overlays fade out and
        // onFadeOutListener fires.
        if(mFadeOn && (mBuffered || vurl == "")){
            onFadeOutListener?.invoke();
            mFader.start();
        }
    }
    fun pauseVideo(withFade: Boolean = true, withButton: Boolean = true, forceFade: Boolean = false){
        endLoader();
        // The loader is ended even when the method returns early. forceFade lets the fade-in and
        // pause run even if playing is false.
        if((!playing && !forceFade) || !canPlayVideo()){
            this.backUp?.visibility = View.VISIBLE;
            return;
        }

        playing = false;
        mFadeOn = withFade;

        this.backUp?.visibility = View.INVISIBLE;

        mFader.cancel();
        mFader = ValueAnimator.ofFloat(currFade, 1f);
        // The fade-in covers the missing alpha: from currFade 0.4, it runs 0.4→1 over 600 ms when
        // fadeTime is 1000.
        mFader.duration = ((1f - currFade) * fadeTime.toFloat()).toLong();
        mFader.repeatCount = 0;
        mFader.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(v: ValueAnimator) {
                currFade = v.animatedValue as Float;
                fadeViews.forEach{i -> i.alpha = currFade}
            }

        })
        if(withButton) playButton?.visibility = View.VISIBLE;

        if(mFadeOn && (mBuffered || vurl == "")) mFader.start();

        super.pause();
    }
    fun loadUrl(){
        if(!canPlayVideo()) return;
        this.setVideoURI(Uri.parse(vurl));
    }
    fun destroy(){
        stopPlayback();
    }

    override fun onDetachedFromWindow(){
        super.onDetachedFromWindow();
        // Stops any running fade and hides the loader so no animation keeps updating views after
        // detachment.
        mFader.cancel();
        endLoader();
    }

    companion object{
        /**
         * Source frame size; 640/360 is the target ratio that adjustView matches.
         */
        const val VIDEO_WIDTH = 640;
        const val VIDEO_HEIGHT = 360;
        const val SPIN_SPEED = 1000L;
        const val PLAY_DELAY = 500L;
        const val REFRESH_DELAY = 300L;
    }
}
