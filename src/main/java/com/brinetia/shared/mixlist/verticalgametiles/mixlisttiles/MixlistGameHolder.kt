/*
 * Binds one game to a tile in a vertical RecyclerView list, shows its title, category and image,
 * and plays a video preview while the tile is held down. A touch goes to MixlistGameTouchListener,
 * which first passes it to every extra listener. On a press, it posts a delayed runnable that
 * builds the video view and starts it. Releasing or cancelling the press pauses the video, and a
 * short release installs a click listener that opens the details screen. The holder and the
 * listener share the flags pressStarted, showVid and firstPress. packageNumber lets late image
 * callbacks detect that a recycled tile now shows another game, and onRecycle tears down the video
 * and the bitmap.
 */
package com.brinetia.shared.mixlist.verticalgametiles.mixlisttiles

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameManager
import com.brinetia.shared.gamedetails.GameDetails
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.mixlist.verticalgametiles.VerticalViewHolder
import com.brinetia.shared.video.BrinetiaVideoView
import com.brinetia.shared.views.Shrinkable
import com.brinetia.shared.views.ShrinkableConstraintLayout
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

/**
 * Abstract so subclasses can override bindHeader and setUpVideo. Touch handling and image loading
 * stay here.
 */
internal abstract class MixlistGameHolder(
    val view: View
) : RecyclerView.ViewHolder(view),
    VerticalViewHolder {

    private val shrinkableLayout     = view.findViewById<ShrinkableConstraintLayout>(R.id.game_item_shrink)
    private val gameImageView        = view.findViewById<ImageView>(R.id.game_item_background)
    private val videoHolder          = view.findViewById<RelativeLayout>(R.id.video_holder)
    private val videoLoader          = view.findViewById<ImageView>(R.id.video_loader)
    private val backUp               = view.findViewById<TextView>(R.id.game_item_no_preview)
    protected val category           = view.findViewById<TextView>(R.id.game_item_category)
    private val gameTitle            = view.findViewById<TextView>(R.id.game_item_name)
    /**
     * Each listener gets every touch event before the tile's own handling, and its return value is
     * ignored.
     */
    private val mOnTouchListeners    = mutableListOf<View.OnTouchListener>()


    /**
     * Set by bindHeader. Async image callbacks compare it with the number they captured, and the
     * delayed category restore checks it too.
     */
    var packageNumber: String = ""
        private set

    /**
     * Replaced on each setUpVideo call. destroyVideo releases it but leaves this reference in
     * place until the next setUpVideo.
     */
    private var videoView: BrinetiaVideoView? = null
    /**
     * Called by startVideo only once the video has loaded and the finger is still down.
     */
    var onVideoStart: ((BrinetiaVideoView) -> Unit)? = null

    /**
     * True once setUpVideo has run for the current binding, so later presses reuse the same video.
     * bindHeader and destroyVideo reset it, which makes the next long press rebuild the video.
     */
    private var firstPress = false

    /**
     * True if user tapped down on view,
     * false if user has either lifted their finger or is dragging the view,
     * or is force canceling the view after coming in on a moving screen
     */
    private var pressStarted = false

    // Flags to keep track of whether the video should be shown
    private var showVid = false

    companion object {
        /**
         * Passed as the ratio argument to ImageHelper.insertBestFitAsync.
         */
        private const val MIXLIST_RATIO = 3f
        /**
         * In milliseconds, the delay before vidPlayer runs, and also the long-press threshold in
         * onUp.
         */
        private const val PRESS_TIME = 300L
        /**
         * Applied to the shrinkable layout when the video fade-out fires.
         */
        private const val RESIZE_DELAY = 150L
        /**
         * Passed to BrinetiaVideoView as its fade duration.
         */
        private const val FADE_TIME = 200L
    }



    init {
        videoLoader.visibility = View.INVISIBLE
        // Starts false. onCancel sets it to true and onDown sets it back to false.
        shrinkableLayout.unshrinkOnCancel = false

        shrinkableLayout.setShrinkView(view.findViewById(R.id.game_item_bottom_black))
    }

    /**
     * Uses the mixHigh URL first, then a best-fit pick from imgList, and otherwise leaves the
     * image empty. The old drawable is cleared first so a recycled tile never shows the previous
     * game.
     */
    private fun setUpImage(game: Game) {
        val options = ImageHelper.getDefaultImageOptions()

        gameImageView.alpha = 1f
        gameImageView.setImageDrawable(null)

        ImageLoader.getInstance().cancelDisplayTask(gameImageView)
        // In onBind, bindHeader has already run, so this captures the new game's number.
        val boundPackageNumber = packageNumber
        // A null URL and an empty URL are treated the same.
        if ((game.mixHigh ?: "") != "") {
            ImageLoader.getInstance().loadImage(game.mixHigh, options, object : SimpleImageLoadingListener() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    // Must check bound package before setting, as this screen recycles views
                    if (boundPackageNumber == packageNumber) {
                        gameImageView.setImageBitmap(loadedImage)
                    }
                }
            })
        } else if(!game.imgList.isNullOrEmpty()) {
            ImageHelper.insertBestFitAsync(gameImageView, game.imgList, MIXLIST_RATIO, 1, object : SimpleImageLoadingListener() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    // Must check bound package before setting, as this screen recycles views
                    if (boundPackageNumber == packageNumber) {
                        gameImageView.setImageBitmap(loadedImage)
                    }
                }
            })
        }
    }

    /**
     * Runs both after the press delay and from the loaded listener, so playback starts on
     * whichever comes last. While the video is still loading, it only shows the loader. Once
     * showVid is true, it hands the view to onVideoStart. With no URL, showVid is already true, so
     * onVideoStart still gets the view, which was never added to videoHolder.
     */
    private fun startVideo(game: Game) {
        if (!showVid && pressStarted && currentVideoView()?.canPlayVideo() == true && (game.videoURL ?: "") != "") {
            currentVideoView()?.startLoader()
        }

        if (showVid && pressStarted) {
            currentVideoView()?.let {
                onVideoStart?.invoke(it)
                Analytics.logEvent("MIXLIST_GAME_VIDEO_LOAD", game.getGameBundle())
            }
        }
    }

    /**
     * New games show the new_arrival string in the accent color. Other games show the upper-cased
     * category in the subtitle color.
     */
    protected open fun bindHeader(game: Game) {
        gameTitle.text = game.title.toUpperCase()

        if (game.isNew) {
            category.text = category.context.getString(R.string.new_arrival)
            category.setTextColor(ContextCompat.getColor(view.context, R.color.gameAccent))
        } else {
            category.text = game.category.toUpperCase()
            category.setTextColor(ContextCompat.getColor(view.context, R.color.colorSubtitle))
        }

        packageNumber = game.packageNumber
        // Cleared so the first long press after a rebind builds a video for this game.
        firstPress = false
    }

    fun addTouchListener(listener: View.OnTouchListener) {
        mOnTouchListeners.add(listener)
    }

    /**
     * The game image is the view that fades out when the video plays, and the fade-out undims the
     * layout and logs playback. With a URL, showVid stays false until loading finishes, and the
     * view is added to videoHolder.
     */
    protected open fun setUpVideo(game: Game) {
        destroyVideo()
        videoView = BrinetiaVideoView(view.context, game.videoURL, FADE_TIME, 1, 1)
        videoView?.setLoader(videoLoader)
        videoView?.setBackUp(backUp)
        // Setup the view to fade out in case it was faded before
        videoView?.clearFadeViews()
        videoView?.addFadeView(gameImageView)
        videoView?.setOnFadeOutListener {
            shrinkableLayout.setResizeDelay(RESIZE_DELAY)
            shrinkableLayout.forceUndim()

            Analytics.logEvent("MIXLIST_GAME_VIDEO_PLAY", game.getGameBundle())
        }
        if ((game.videoURL ?: "") != "") {
            showVid = false
            // When the video has loaded show it if user has already fingered down
            videoView?.setOnLoadedListener {
                showVid = true
                startVideo(game)
            }
            videoHolder.addView(videoView)
            videoView?.setUpData()

            (videoView?.layoutParams as RelativeLayout.LayoutParams).let {
                it.addRule(RelativeLayout.CENTER_VERTICAL)
                videoView?.layoutParams = it
            }
        } else {
            // Not going to load a video, so run as if it is loaded
            showVid = true
        }

        // Stops vidPlayer from rebuilding the video on later presses of the same binding.
        firstPress = true
    }

    /**
     * Removes all the touch listeners
     */
    fun clearTouchListeners() {
        mOnTouchListeners.clear()
    }

    fun destroyVideo() {
        firstPress = false
        videoHolder.removeAllViews()
        videoView?.destroy()
    }

    protected fun currentVideoView(): BrinetiaVideoView? {
        return videoView
    }

    val shrinkLayout: Shrinkable
        get() = shrinkableLayout

    // VERTICAL TILE METHODS

    override fun onBind(game: Game?, kpOn: Boolean, dwOn: Boolean) {
        // A null game leaves the tile as it was. bindHeader must run before setUpImage so
        // packageNumber belongs to the new game when it is captured.
        if (game != null) {
            bindHeader(game)
            setUpImage(game)
            shrinkableLayout.isClickable = true
            shrinkableLayout.reset()
            shrinkableLayout.addOnTouchListener(MixlistGameTouchListener(game, this))
        }
    }

    /**
     * Cancels any pending image load and recycles the bitmap. The as? cast yields null for
     * drawables that are not bitmaps.
     */
    fun onRecycle() {
        destroyVideo()
        ImageLoader.getInstance().cancelDisplayTask(gameImageView)
        ImageHelper.recycleBitmap(gameImageView.drawable as? BitmapDrawable)
        gameImageView.setImageDrawable(null)
    }

    /**
     * Handles the touch effects/actions for mixlist game
     */
    private class MixlistGameTouchListener(
        val game       : Game,
        val gameHolder : MixlistGameHolder
    ) : View.OnTouchListener {

        /**
         * Used only for vidPlayer posts. removeCallbacksAndMessages(null) drops every pending post
         * on it.
         */
        var handler : Handler   = Handler()
        var touchTime : Long    = 0

        /**
         * Runs PRESS_TIME ms after a down unless an up or cancel removes it first.
         */
        val vidPlayer = Runnable {
            gameHolder.pressStarted = true
            if(!gameHolder.firstPress) {
                gameHolder.setUpVideo(game)
            }

            // If video has not loaded when we start we may still load later and need to start
            gameHolder.startVideo(game)
        }

        /**
         * Does nothing while the video is playing, so a scroll does not interrupt the preview.
         * Otherwise it unshrinks the tile, drops the pending start, pauses the video and clears
         * pressStarted.
         */
        private fun onCancel(handler: Handler) {
            if (gameHolder.currentVideoView() != null && gameHolder.currentVideoView()!!.playing) {
                // Ignore the cancel while the video is playing
                return
            }

            // Slide an item back up to neutral and cancel showing the video
            gameHolder.shrinkableLayout.unshrinkOnCancel = true
            handler.removeCallbacksAndMessages(null)
            gameHolder.currentVideoView()?.pause()
            gameHolder.pressStarted = false
        }

        private fun onDown(game: Game, handler: Handler, player: Runnable) {
            // Cleared so a stale click listener from an earlier release cannot open details for
            // this press.
            gameHolder.shrinkableLayout.unshrinkOnCancel = false
            gameHolder.shrinkableLayout.setOnClickListener(null)

            handler.postDelayed(player, PRESS_TIME)
            touchTime = System.currentTimeMillis()

            Analytics.logEvent("MIXLIST_GAME_TOUCH", game.getGameBundle())
        }

        /**
         * Always stops a pending start and pauses the video. It installs the details click
         * listener only for short presses, or when no video can play.
         */
        private fun onUp(game: Game, handler: Handler) {
            handler.removeCallbacksAndMessages(null)
            gameHolder.currentVideoView()?.pause()
            gameHolder.pressStarted = false

            // Returns when there is no video URL but the video view reports playing.
            if ((game.videoURL ?: "") == "" && gameHolder.currentVideoView()?.playing == true) {
                return
            }

            // A long press on a playable video does not open the details
            if (gameHolder.currentVideoView()?.canPlayVideo() == true && System.currentTimeMillis() - touchTime > PRESS_TIME-1) {
                return
            }

            // Destroys the video, logs the pick and clears the game's NEW flag. It then opens
            // GameDetails with the game as an extra.
            gameHolder.shrinkableLayout.setOnClickListener(object : View.OnClickListener  {
                override fun onClick(v: View) {
                    gameHolder.destroyVideo()

                    Analytics.logEvent("MIXLIST_PICK_GAME", Bundle().apply {
                        putString("PID", game.packageNumber)
                    })

                    // Remove NEW flag for game in singleton
                    GameManager.getInstance().removeNew(game.packageNumber)

                    // Go to game details if user lets go on the column
                    val context = v.context
                    if (context != null) {
                        // Restore the category text after a delay
                        Handler().postDelayed({
                            // Skips the restore if the tile has been recycled for another game
                            // within the 3000 ms.
                            if (gameHolder.packageNumber == game.packageNumber) {
                                gameHolder.category.text = game.category.toUpperCase()
                                gameHolder.category.setTextColor(ContextCompat.getColor(context, R.color.colorSubtitle))
                            }
                        }, 3000)
                        val detailsIntent = Intent(context, GameDetails::class.java)
                        detailsIntent.putExtra("com.brinetia.shared.GAME_DETAILS", game)
                        context.startActivity(detailsIntent)
                        (context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
                    }
                }
            }
            )
        }

        /**
         * Forwards the event to the added touch listeners and starts the video player
         * after the press has lasted long enough.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Always returns true, so the tile consumes every event whatever the extra listeners
            // do.
            for (l in gameHolder.mOnTouchListeners) {
                l.onTouch(v, event)
            }

            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onDown(game, handler, vidPlayer)
                }
                MotionEvent.ACTION_CANCEL -> {
                    onCancel(handler)
                }
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    onUp(game, handler)
                }
            }

            return true
        }
    }
}
