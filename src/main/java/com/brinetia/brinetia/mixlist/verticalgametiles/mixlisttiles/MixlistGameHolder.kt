/*
 * Binds one game tile in a mixlist row, showing title and category text, a background image and a
 * press-and-hold video preview. Each bind attaches a touch listener to the shrinkable layout. A
 * press held past a delay builds the video view and tries to start it, while a short tap installs
 * a one-time click listener that tears the video down, logs the pick, clears the game's new flag
 * and opens the game details screen. The flags firstPress, pressStarted and showVid are shared
 * between that listener, setUpVideo and startVideo, and a video is handed to onVideoStart only
 * once the press has started and the video has loaded or has no URL.
 */
package com.brinetia.brinetia.mixlist.verticalgametiles.mixlisttiles

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.video.BrinetiaVideoView
import com.brinetia.brinetia.views.Shrinkable
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import java.util.Locale

/**
 * Subclasses can override setUpVideo and setUpText to extend the tile.
 */
abstract class MixlistGameHolder(view: View) : GameRowViewHolder(view) {
    private var shrinkLayoutView: ShrinkableConstraintLayout = view.findViewById(R.id.game_item_shrink)
    private val gameImageView: ImageView = view.findViewById(R.id.game_item_background)
    private val videoHolder: RelativeLayout = view.findViewById(R.id.video_holder)
    private val videoLoader: ImageView = view.findViewById(R.id.video_loader)
    private val backUp: TextView = view.findViewById(R.id.game_item_no_preview)
    private val category: TextView = view.findViewById(R.id.game_item_category)
    private val gameTitle: TextView = view.findViewById(R.id.game_item_name)
    /**
     * Invoked from startVideo with the current video view, only when showVid and pressStarted are
     * both true.
     */
    var onVideoStart: ((BrinetiaVideoView) -> Unit)? = null

    var videoView: BrinetiaVideoView? = null
    /**
     * True from setUpVideo until destroyVideo or setUpText clears it; while it is true, vidPlayer
     * reuses the existing video view instead of building a new one.
     */
    private var firstPress = false
    /**
     * Set by vidPlayer once the press delay has passed and cleared on up or cancel, so a video
     * never starts after the finger is lifted.
     */
    private var pressStarted = false
    /**
     * Becomes true when the video reports it has loaded, or at once when the game has no video
     * URL.
     */
    private var showVid = false

    /**
     * A new instance is created per bind, holding the game it was bound with. Its Handler posts to
     * the looper of the thread that created it.
     */
    private class MixlistGameTouchListener(val game: Game, val gameHolder: MixlistGameHolder) : View.OnTouchListener {
        /**
         * Time of the last ACTION_DOWN, used in onUp to tell a long press from a tap.
         */
        var touchTime: Long = 0
        var handler: Handler = Handler()
        /**
         * Posted with a delay on each down and removed on up or cancel, so it only runs for a
         * press held past the delay.
         */
        val vidPlayer = Runnable {
            gameHolder.pressStarted = true

            if (!gameHolder.firstPress) {
                gameHolder.setUpVideo(game)
            }

            gameHolder.startVideo(game)
        }

        private fun onDown(game: Game, handler: Handler, player: Runnable) {
            // Removing the click listener on down means a long press cannot also open the game.
            // onUp puts a listener back only for a short tap.
            gameHolder.shrinkLayoutView.unshrinkOnCancel = false
            gameHolder.shrinkLayoutView.setOnClickListener(null)
            // The delay is 300 ms normally and 3000 ms while running under test.
            handler.postDelayed(
                player,
                (if (CommunicationManager.isRunningTest()) TEST_PRESS_TIME else PRESS_TIME))
            touchTime = System.currentTimeMillis()

            Analytics.logEvent("MIXLIST_GAME_TOUCH",
                game.gameBundle)

        }

        private fun onCancel(handler: Handler) {
            val videoView = gameHolder.videoView
            // A cancel during playback leaves the handler, the flags and the video untouched, so
            // the preview keeps playing.
            if (videoView != null && videoView.playing) {
                return
            }
            gameHolder.shrinkLayoutView.unshrinkOnCancel = true
            // Passing null removes every pending callback on this handler, including vidPlayer.
            handler.removeCallbacksAndMessages(null)
            gameHolder.videoView?.pause()
            gameHolder.pressStarted = false
        }

        private fun onUp(game: Game, handler: Handler) {
            handler.removeCallbacksAndMessages(null)
            gameHolder.videoView?.pause()
            gameHolder.pressStarted = false
            // For a game without a video URL, a video view that is still playing ends the up
            // handling here, without a click listener.
            if (game.videoURL.isNullOrEmpty()) {
                val videoView = gameHolder.videoView
                if (videoView != null && videoView.playing) {
                    return
                }
            }
            val touchWait = if (CommunicationManager.isRunningTest()) TEST_PRESS_TIME else PRESS_TIME
            gameHolder.videoView?.let {
                // Subtracting 1 makes this elapsed >= wait. With the 300 ms wait, a 300 ms press
                // on a playable video counts as long and sets no click listener, while a 299 ms
                // press does.
                if (it.canPlayVideo() && (System.currentTimeMillis() - touchTime) > touchWait - 1) {
                    return
                }
            }
            gameHolder.shrinkLayoutView.setOnClickListener(OneTimeClickListener {
                gameHolder.destroyVideo()

                val bundle = Bundle()
                bundle.putString("PID", game.packageNumber)
                Analytics.logEvent("MIXLIST_PICK_GAME", bundle)

                GameManager.getInstance().removeNew(game.packageNumber)

                val handle = Handler()
                handle.postDelayed( {
                    if (gameHolder.mItem?.packageNumber != game.packageNumber) return@postDelayed
                    gameHolder.category.text = game.category.uppercase(Locale.getDefault())
                    gameHolder.category.setTextColor(it.context.getAttrColor(R.attr.colorSecondaryText)) },
                    3_000 )

                GameDetails.startActivity(it.context, game)
            })
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Every event is forwarded first to the listeners added through addTouchListener.
            for (listener in gameHolder.mOnTouchListeners) {
                listener.onTouch(v, event)
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onDown(game, handler, vidPlayer)
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    onUp(game, handler)
                }
                MotionEvent.ACTION_CANCEL -> onCancel(handler)
            }
            // Returning true consumes the down, so the later up and cancel events come to this
            // listener.
            return true
        }
    }

    private val mOnTouchListeners: ArrayList<View.OnTouchListener> = ArrayList()

    init {
        videoLoader.visibility = View.INVISIBLE
        // Unshrink on cancel starts off, and only onCancel turns it on.
        shrinkLayoutView.unshrinkOnCancel = false
        shrinkLayoutView.shrinkView = view.findViewById<ViewGroup>(R.id.game_item_bottom_black)
    }

    companion object {
        private const val FADE_TIME = 200L
        private const val RESIZE_DELAY = 150L
        private const val PRESS_TIME = 300L
        /**
         * Width-to-height ratio passed to insertBestFit when the game has no mixHigh image.
         */
        private const val MIXLIST_RATIO = 3f
        private const val TEST_PRESS_TIME = 3_000L
    }

    protected open fun setUpVideo(game: Game) {
        // Tears down any previous video, so the holder never keeps more than one video view.
        destroyVideo()
        videoView = BrinetiaVideoView(view.context, game.videoURL, FADE_TIME, 1, 1)
        videoView?.loader = videoLoader
        videoView?.backUp = backUp
        videoView?.apply {
            clearFadeViews()
            addFadeView(gameImageView)
            onFadeOutListener = {
                shrinkLayoutView.resizeDelay = RESIZE_DELAY
                shrinkLayoutView.forceUndim()
                Analytics.logEvent("MIXLIST_GAME_VIDEO_PLAY",
                    game.gameBundle)
            }
        }
        val gameVideoURL = game.videoURL
        // With a URL, showVid waits for the loaded callback, which calls startVideo again so
        // playback can begin if the press is still held.
        if (!gameVideoURL.isNullOrEmpty()) {
            showVid = false
            videoView?.onLoadedListener = {
                showVid = true
                startVideo(game)
            }
            videoHolder.addView(videoView)
            videoView?.setUpData()
            // The cast relies on the view having just been added to a RelativeLayout.
            val params: RelativeLayout.LayoutParams =
                videoView?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            videoView?.layoutParams = params
        } else {
            showVid = true
        }

        // Marks the video as built so the next long press skips setUpVideo.
        firstPress = true
    }

    private fun setUpImage(game: Game) {
        gameImageView.alpha = 1f
        gameImageView.setImageDrawable(null)

        // The mixHigh URL wins, and the image list is the fallback. With neither, the image stays
        // cleared.
        val imgMix = game.mixHigh
        if (!imgMix.isNullOrEmpty()) {
            ImageHelper.displayImageFromUrl(imgMix, gameImageView)
        } else {
            val imgs = game.imgList
            if (imgs != null && imgs.isNotEmpty()) {
                ImageHelper.insertBestFit(gameImageView, imgs, MIXLIST_RATIO, 1)
            }
        }
    }

    private fun startVideo(game: Game) {
        // Reached from vidPlayer and from the loaded callback. While the press is held but the
        // video has not loaded, only the loader is shown.
        if (!showVid && pressStarted && videoView?.canPlayVideo() == true) {
            if (!game.videoURL.isNullOrEmpty()) {
                videoView?.startLoader()
            }
        }
        if (showVid && pressStarted) {
            videoView?.let {
                onVideoStart?.invoke(it)
                Analytics.logEvent("MIXLIST_GAME_VIDEO_LOAD",
                    game.gameBundle)
            }
        }
    }

    fun addTouchListener(listener: View.OnTouchListener) {
        mOnTouchListeners.add(listener)
    }

    fun clearTouchListeners() {
        mOnTouchListeners.clear()
    }

    /**
     * Clearing firstPress makes the next long press build a fresh video view.
     */
    fun destroyVideo() {
        firstPress = false
        videoHolder.removeAllViews()
        videoView?.destroy()
    }

    val shrinkLayout: Shrinkable
        get() = shrinkLayoutView

    protected open fun setUpText(game: Game) {
        gameTitle.text = game.title.uppercase(Locale.getDefault())
        val c: Int =
            if (game.isNew) {
                category.text = category.context.getString(R.string.new_arrival)
                view.context.getAttrColor(R.attr.gameAccent)
            } else {
                category.text = game.category.uppercase(Locale.getDefault())
                view.context.getAttrColor(R.attr.colorSecondaryText)
            }
        category.setTextColor(c)
        // Each rebind resets firstPress, so the first long press after binding builds a video for
        // the new game.
        firstPress = false
    }

    override fun onBind(item: Game) {
        super.onBind(item)
        item?.let {
            setUpText(it)
            setUpImage(it)

            shrinkLayoutView.isClickable = true
            shrinkLayoutView.reset()

            shrinkLayoutView.addOnTouchListener(MixlistGameTouchListener(it, this))
        }
    }

    override fun onRecycle() {
        // The video and image are released before the base class recycles the holder.
        destroyVideo()
        gameImageView.setImageDrawable(null)
        ImageLoader.unloadImage(gameImageView)
        super.onRecycle()
    }

    /**
     * Read-only access to the current video view for subclasses.
     */
    protected val kVideoView: BrinetiaVideoView?
        get() = videoView
}
