/*
 * Binds a game row of a mix list: the title, the category (or a new-arrival label in the accent
 * colour for new games), a background image and a video preview that is only built on demand. Each
 * bind attaches a TouchHandler to the shrinkable layout, and pressing posts a delayed runnable. If
 * the finger is still down when it fires, the runnable sets up the video and calls
 * handleVideoState, which hands the view to onVideoStart once it has loaded and the touch is still
 * held. Releasing removes the pending runnable and pauses the video; past its early returns, it
 * installs a throttled click that opens the game details. The holder and its handler share the
 * videoLoaded, touchHeld and videoSetUp flags.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.extension.setInvisible
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.singleton.TestCoordinator
import com.brinetia.brinetia.component.controller.interfaces.Shrinkable
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.util.image.loadGameImage
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.views.game.BrinetiaVideoView
import java.util.Locale

/**
 * Subclasses may override setUpData and setUpVideo, and the overrides need to keep their
 * videoSetUp updates, because that flag decides when a long press rebuilds the video.
 */
abstract class MixlistGameHolder(view: View) : GameRowViewHolder(view) {
    private var shrinkLayout: ShrinkableConstraintLayout = view.findViewById(R.id.game_item_shrink)

    private val backgroundImage: ImageView = view.findViewById(R.id.game_item_background)
    private val videoHolder: RelativeLayout= view.findViewById(R.id.video_holder)
    private val videoLoader: ImageView= view.findViewById(R.id.video_loader)
    private val noPreviewText: TextView = view.findViewById(R.id.game_item_no_preview)
    private val categoryText: TextView = view.findViewById(R.id.game_item_category)
    private val nameText: TextView = view.findViewById(R.id.game_item_name)
    /**
     * Extra listeners receive every touch event on the shrink layout before the holder's own
     * handling, and their return values are ignored.
     */
    private val touchListeners: MutableList<View.OnTouchListener> = ArrayList()

    private var videoLoaded = false
    private var touchHeld = false
    /**
     * Set true only at the end of setUpVideo and cleared by setUpData and destroyVideo, so the
     * first long press after a bind or a recycle builds a fresh video view.
     */
    private var videoSetUp = false

    protected var videoView: BrinetiaVideoView? = null
    var onVideoStart : ((BrinetiaVideoView)->Unit)? = null

    init {
        videoLoader.setInvisible()

        // Keeps the layout shrunk when a touch is cancelled; cancelPress turns this back on unless
        // the video is already playing, and onPress turns it off again.
        shrinkLayout.unshrinkOnCancel = false
        val bottomBlack = view.findViewById<ViewGroup>(R.id.game_item_bottom_black)
        shrinkLayout.shrinkView = bottomBlack
    }

    private fun loadImage(game: Game) {
        // Restores full opacity and drops the old drawable, because this image is registered as a
        // fade view of the video and a recycled holder would otherwise show the previous game's
        // picture while the new one loads.
        backgroundImage.alpha = 1f
        backgroundImage.setImageDrawable(null)

        backgroundImage.loadGameImage(game.mixHigh, game.imgList, 3F, 1)
    }

    protected open fun setUpData(game: Game) {
        nameText.text = game.title.uppercase(Locale.getDefault())

        if (game.isNew) {
            categoryText.text = categoryText.context.getString(R.string.new_arrival)
            categoryText.setTextColor(view.context.getAttrColor(R.attr.gameAccent))

        } else {
            categoryText.text = game.category.uppercase(Locale.getDefault())
            categoryText.setTextColor(view.context.getAttrColor(R.attr.colorSecondaryText))
        }

        // Rebinding to another game forces the next long press to rebuild the video for that game.
        videoSetUp = false
    }

    protected open fun setUpVideo(game: Game) {
        destroyVideo()

        videoView = BrinetiaVideoView(view.context, game.videoURL, 200L, 1, 1).apply {
            loader = videoLoader
        }

        videoView?.backUp = noPreviewText
        videoView?.clearFadeViews()

        videoView?.addFadeView(backgroundImage)
        videoView?.onFadeOutListener = {
            shrinkLayout.resizeDelay = 150L
            shrinkLayout.forceUndim()

            Analytics.logEvent("MIXLIST_GAME_VIDEO_PLAY", game.buildAnalyticsBundle())
        }

        // With no URL the video counts as loaded at once, so handleVideoState goes straight to the
        // onVideoStart hand-over, and the view is never added to the holder.
        if (game.videoURL.isNullOrEmpty()) {
            videoLoaded = true

        } else {
            videoLoaded = false

            // Loading may finish after the press delay, so this re-runs handleVideoState; the
            // hand-over still happens if the finger is down, and nothing happens if it was lifted.
            videoView?.onLoadedListener = {
                videoLoaded = true
                handleVideoState(game)
            }

            videoHolder.addView(videoView)
            videoView?.setUpData()

            // Runs after addView, because the view takes its layout params from the RelativeLayout
            // holder there; assigning them back applies the centring rule.
            val params = videoView?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_VERTICAL)

            videoView?.layoutParams = params
        }

        videoSetUp = true
    }

    // Starts the loader while the video is still loading, or hands the video over once it is ready
    private fun handleVideoState(game: Game) {
        if (!videoLoaded && touchHeld) {
            if (videoView?.canPlayVideo() == true && !game.videoURL.isNullOrEmpty()) {
                videoView?.startLoader()
            }
        }

        // Both branches require touchHeld, so a load that completes after release fires neither
        // the callback nor the analytics event.
        if (videoLoaded && touchHeld) {
            videoView?.let {
                onVideoStart?.invoke(it)
                Analytics.logEvent("MIXLIST_GAME_VIDEO_LOAD", game.buildAnalyticsBundle())
            }
        }
    }

    fun addTouchListener(listener: View.OnTouchListener) {
        touchListeners.add(listener)
    }

    fun clearTouchListeners() {
        touchListeners.clear()
    }

    fun destroyVideo() {
        // The videoView reference stays set after destroy; setUpVideo calls this before replacing
        // it.
        videoSetUp = false
        videoHolder.removeAllViews()
        videoView?.destroy()
    }

    fun getShrinkLayout(): Shrinkable {
        return shrinkLayout
    }

    override fun onRecycle() {
        destroyVideo()
        backgroundImage.setImageDrawable(null)

        ImageLoader.unloadImage(backgroundImage)

        super.onRecycle()
    }

    override fun onBind(item: Game) {
        super.onBind(item)

        item?.let {
            setUpData(it)
            loadImage(it)

            shrinkLayout.isClickable = true
            shrinkLayout.resetState()

            // A new TouchHandler is added on every bind, capturing the game bound at that moment.
            shrinkLayout.addTouchListener(TouchHandler(it, this))
        }
    }

    companion object

    // Plays the video preview on a long press and opens the game details on a short tap
    private class TouchHandler(val game: Game, val holder: MixlistGameHolder) : View.OnTouchListener {
        private var pressTimeMillis = 0L

        /**
         * Each TouchHandler owns its own Handler, so removeCallbacksAndMessages(null) only drops
         * this handler's pending press runnable.
         */
        private var handler : Handler = Handler(Looper.getMainLooper())

        /**
         * Fires once the press has lasted the delay, and builds the video only on the first long
         * press after a bind.
         */
        private val pressRunnable = Runnable {
            holder.touchHeld = true

            if (!holder.videoSetUp) {
                holder.setUpVideo(game)
            }

            holder.handleVideoState(game)
        }

        private fun cancelPress(cancelHandler: Handler) {
            // Once the video is playing, a cancel leaves the pending runnable, the pause state and
            // the shrink setting untouched, so playback goes on.
            if (holder.videoView?.playing == true) {
                return
            }

            holder.shrinkLayout.unshrinkOnCancel = true

            cancelHandler.removeCallbacksAndMessages(null)
            holder.videoView?.pause()

            holder.touchHeld = false
        }

        private fun onPress(game: Game, pressHandler: Handler, runnable: Runnable) {
            holder.shrinkLayout.unshrinkOnCancel = false
            // Drops any click handler set by an earlier release, so only a release that passes the
            // checks in onRelease installs one.
            holder.shrinkLayout.setOnClickListener(null)

            // The delay is 300 ms, or 3 s while TestCoordinator reports a test; onRelease
            // recomputes the same threshold, and the two must stay equal.
            pressHandler.postDelayed(runnable, if (TestCoordinator.isRunningTest()) secondsInMillis(3) else 300L)
            pressTimeMillis = System.currentTimeMillis()

            Analytics.logEvent("MIXLIST_GAME_TOUCH", game.buildAnalyticsBundle())
        }

        private fun onRelease(game: Game, pressHandler: Handler) {
            pressHandler.removeCallbacksAndMessages(null)
            holder.videoView?.pause()
            holder.touchHeld = false

            if (game.videoURL.isNullOrEmpty() && holder.videoView?.playing == true) {
                return
            }

            val minPressTime = if (TestCoordinator.isRunningTest()) secondsInMillis(3) else 300L

            // Comparing with minPressTime - 1 counts a press of exactly the threshold as long.
            // With 300 ms, a 300 ms press gives 300 > 299 and returns without a click, while a 250
            // ms press falls through to the click handler.
            if (holder.videoView?.canPlayVideo() == true && System.currentTimeMillis() - pressTimeMillis > minPressTime - 1L) {
                return
            }

            holder.shrinkLayout.onThrottledClick {
                holder.destroyVideo()

                val pickGameBundle = Bundle()
                pickGameBundle.putString("PID", game.packageNumber)
                Analytics.logEvent("MIXLIST_PICK_GAME", pickGameBundle)

                GameApi(it.context).incrementGameDetailsView(game.offerId, game.packageNumber, game.networkId, "mixlist")
                GameManager.removeNew(game.packageNumber)

                val newHandler = Handler(Looper.getMainLooper())
                newHandler.postDelayed({
                    // The holder may be rebound during the 3 s, so the package number check keeps
                    // this from overwriting another game's category. Otherwise it replaces the
                    // new-arrival label after removeNew was called for this package.
                    if (holder.packageNumber != game.packageNumber) return@postDelayed
                    val categoryText = holder.categoryText
                    categoryText.text = game.category.uppercase(Locale.getDefault())
                    categoryText.setTextColor(it.context.getAttrColor(R.attr.colorSecondaryText))
                }, 3000L)

                GameDetails.startActivity(it.context, game)
            }
        }


        /**
         * Returning true consumes every event, so the layout keeps receiving the rest of the
         * gesture after ACTION_DOWN.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            for (listener in holder.touchListeners) {
                listener.onTouch(view, event)
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> onPress(game, handler, pressRunnable)
                MotionEvent.ACTION_UP -> {
                    view.performClick()
                    onRelease(game, handler)
                }
                MotionEvent.ACTION_CANCEL -> cancelPress(handler)
                else -> {}
            }
            return true
        }
    }
}
