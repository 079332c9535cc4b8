/*
 * Shows one game as a tile with a background image, a name, a category label and an optional
 * preview video. `bind` fills the text and image and attaches a `VideoTouchListener` to the
 * shrinking layout. `loadVideo` replaces any earlier player and tracks whether it has loaded. The
 * touch listener schedules a long-press task when a finger goes down and cancels it when the
 * finger lifts or the touch is cancelled. When the finger lifts, it tears down the video, logs the
 * pick and opens `GameDetails`. The holder fields `videoPlayer`, `isVideoReady`, `isTouching` and
 * `isPlaybackActive` are shared by the holder, the listener and `playVideoIfReady`.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.views.game.VideoPlayerView
import java.util.Locale
import unnamed.AccessibilityState
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AppPreferences
import unnamed.BaseGameHolder
import unnamed.GameImageLoader
import unnamed.GameListSerializer
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.common.extension.daysInMillis
import unnamed.ViewHelper

@Keep
abstract class GameItemViewHolder(view: View) : BaseGameHolder(view)
{
    /**
     * Stays null until the first `loadVideo`. Each later `loadVideo` destroys the old player
     * before it makes a new one.
     */
    var videoPlayer: VideoPlayerView? = null

    /**
     * `playVideoIfReady` does something only when this flag and `isTouching` are both true.
     */
    var isVideoReady = false
    var isTouching = false

    /**
     * `recycle`, `bindGameText` and the start of `loadVideo` clear this flag. Only the end of
     * `loadVideo` sets it.
     */
    var isPlaybackActive = false

    var shrinkLayout: ShrinkableConstraintLayout = view.findViewById(R.id.game_item_shrink)

    val backgroundImage: ImageView = view.findViewById(R.id.game_item_background)

    val videoHolder: RelativeLayout = view.findViewById(R.id.video_holder)
    val videoLoader: ImageView = view.findViewById(R.id.video_loader)
    val noPreviewText: TextView = view.findViewById(R.id.game_item_no_preview)

    val categoryText: TextView = view.findViewById(R.id.game_item_category)
    val nameText: TextView = view.findViewById(R.id.game_item_name)

    /**
     * The `VideoTouchListener` passes every event to each of these listeners before handling the
     * event itself, and ignores what they return.
     */
    val touchListeners = ArrayList<View.OnTouchListener>()

    init
    {
        ViewHelper.setUpLoader(videoLoader)
        shrinkLayout.apply()
        {
            // Starts out false. Only the cancel path of the touch listener sets it to true, and
            // only when no video is playing.
            unshrinkOnCancel = false
            shrinkView = view.findViewById(R.id.game_item_bottom_black)
        }
    }

    final override fun recycle()
    {
        isPlaybackActive = false

        // Views are removed and the player destroyed before the image and `game` are cleared, so a
        // reused tile keeps nothing of the previous game.
        videoHolder.removeAllViews()
        videoPlayer?.destroy()

        backgroundImage.setImageDrawable(null)
        ImageLoader.clear(backgroundImage)
        game = null
    }

    final override fun bind(game: Game?)
    {
        super.bind(game)
        // For a null game only the base bind runs, so the text and listeners from the last bind
        // stay as they were.
        game?.let()
        {
            bindGameText(game = it)
            // Resets opacity and drops the old drawable before loading, so a reused tile never
            // shows the previous game's picture while the new one loads.
            backgroundImage.alpha = 1f
            backgroundImage.setImageDrawable(null)
            GameImageLoader.loadBackground(
                backgroundImage,
                it.mixHigh,
                it.imgList
            )
            shrinkLayout.apply()
            {
                isClickable = true
                resetShrink()
                // Each bind adds a new listener that is tied to this particular game.
                addTouchListener(VideoTouchListener(game = it, gameHolder = this@GameItemViewHolder))
            }
        }
    }

    open fun bindGameText(game: Game)
    {
        nameText.text = game.title.uppercase(Locale.getDefault())
        // New games show the `new_arrival` string in the accent colour. Other games show their
        // category in upper case in the secondary text colour; for example, "puzzle" becomes
        // "PUZZLE" under the default locale.
        when(game.isNew)
        {
            true ->
            {
                categoryText.text = categoryText.context.getString(R.string.new_arrival)
                categoryText.setTextColor(view.context.getAttrColor(R.attr.gameAccent))
            }
            false ->
            {
                val category = game.category.uppercase(Locale.getDefault())
                categoryText.text = category
                categoryText.setTextColor(view.context.getAttrColor(R.attr.colorSecondaryText))
            }
        }

        isPlaybackActive = false
    }

    open fun loadVideo(game: Game)
    {
        isPlaybackActive = false

        // Only one player lives in `videoHolder` at a time, because the old one is removed and
        // destroyed before the new one is made.
        videoHolder.removeAllViews()
        videoPlayer?.destroy()

        val context = view.context
        videoPlayer = VideoPlayerView(context, game.videoUrl).apply()
        {
            setLoader(videoLoader)
        }

        videoPlayer?.setBackUp(noPreviewText)
        // `backgroundImage` is the only entry left in the player's listener list.
        videoPlayer?.listeners?.apply()
        {
            clear()
            add(backgroundImage)
        }

        // On fade-out, the resize delay becomes 150, any pending callbacks on the layout's main
        // handler are dropped, a resize to scale 1f is posted, and a play event is logged.
        videoPlayer?.setOnFadeOutListener()
        {
            shrinkLayout.resizeDelay = 150
            shrinkLayout.mainHandler.removeCallbacksAndMessages(null)
            shrinkLayout.mainHandler.post(ShrinkableConstraintLayout.createResizeRunnable(shrinkLayout, 1f, false, false))
            Analytics.run()
            {
                logEvent("MIXLIST_GAME_VIDEO_PLAY", game.buildAnalyticsBundle())
            }
        }
        when
        {
            (game.videoUrl ?: "") == "" -> isVideoReady = true
            else ->
            {
                isVideoReady = false
                videoPlayer?.setOnLoadedListener()
                {
                    isVideoReady = true

                    playVideoIfReady(game, gameHolder = this)
                }
                videoHolder.addView(videoPlayer)

                // After `addView` into a `RelativeLayout`, the player carries that layout's
                // parameters, so the cast succeeds. Assigning them back applies the
                // vertical-centre rule.
                val layoutParams = videoPlayer?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                videoPlayer?.layoutParams = layoutParams
            }
        }

        // Set only after all player setup has finished.
        isPlaybackActive = true
    }

    class VideoTouchListener(val game: Game, val gameHolder: GameItemViewHolder) :
        View.OnTouchListener
    {
        var handler = Handler(Looper.getMainLooper())
        // Posted on `ACTION_DOWN`. It is removed on `ACTION_UP`, and on `ACTION_CANCEL` when no
        // video is playing.
        val longPressRunnable = DeferredRefreshTask(this)

        // Returns true for every event, so this listener takes the whole gesture.
        override fun onTouch(v: View, event: MotionEvent): Boolean
        {
            gameHolder.touchListeners.forEach()
            {
                it.onTouch(v, event)
            }
            when(event.action)
            {
                MotionEvent.ACTION_DOWN ->
                {
                    gameHolder.shrinkLayout.apply()
                    {
                        unshrinkOnCancel = false
                        // Clears any click listener, so the only thing a tap does is what the
                        // `ACTION_UP` branch below does.
                        setOnClickListener(null)
                    }

                    // With accessibility services on, the long-press delay grows from 300 ms to
                    // three seconds, giving slower input more time.
                    val delay =
                        when
                        {
                            AccessibilityState.isEnabled -> 3_000L
                            else -> 300L
                        }
                    // For example, without accessibility the task runs 300 ms after the finger
                    // goes down unless an up or cancel removes it first.
                    handler.postDelayed(longPressRunnable, delay)
                    System.currentTimeMillis()
                    Analytics.run()
                    {
                        logEvent("MIXLIST_GAME_TOUCH", game.buildAnalyticsBundle())
                    }
                }
                MotionEvent.ACTION_CANCEL ->
                {
                    // If a video is playing, a cancel changes nothing and the scheduled task stays
                    // pending. Otherwise all handler callbacks are removed, the player goes idle
                    // and touching ends.
                    when(gameHolder.videoPlayer?.playing)
                    {
                        true -> { }
                        else ->
                        {
                            gameHolder.apply()
                            {
                                shrinkLayout.unshrinkOnCancel = true
                                handler.removeCallbacksAndMessages(null)

                                videoPlayer?.becomeIdle()
                                isTouching = false
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP ->
                {
                    v.performClick()
                    gameHolder.apply()
                    {
                        // If the finger lifts before the delay has passed, this removes the
                        // pending long-press task.
                        handler.removeCallbacksAndMessages(null)
                        videoPlayer?.becomeIdle()
                        isTouching = false
                    }

                    when
                    {
                        (game.videoUrl ?: "") != "" || gameHolder.videoPlayer?.playing != true ->
                        {
                            when
                            {
                                AccessibilityState.isEnabled ->
                                {
                                    daysInMillis(3)
                                }
                            }
                            // Inside the action, the video is torn down and the pick is logged
                            // both to analytics and to `GameApi` with source "mixlist".
                            ViewHelper.runAction(gameHolder.shrinkLayout)
                            {
                                gameHolder.isPlaybackActive = false

                                gameHolder.videoHolder.removeAllViews()
                                gameHolder.videoPlayer?.destroy()

                                val params = Bundle()
                                params.putString("PID", game.packageNumber)
                                Analytics.run()
                                {
                                    logEvent("MIXLIST_PICK_GAME", params)
                                }
                                val context = it.context
                                GameApi(context).run()
                                {
                                    logGameDetails(game.offerId, game.packageNumber, game.networkId, "mixlist")
                                }
                                val gameManager = GameManager.instance
                                val managedGame = gameManager.findGame(game.packageNumber)
                                // Only a game known to `GameManager` is marked as no longer new.
                                // The whole game list is then saved as JSON under
                                // "last_fetch_games".
                                when(managedGame)
                                {
                                    null -> { }
                                    else ->
                                    {
                                        managedGame.isNew = false
                                        AppPreferences.save("last_fetch_games", GameListSerializer.toJson(gameManager.games))
                                    }
                                }

                                val handler = Handler(Looper.getMainLooper())

                                // `GameLabelUpdater` is posted to run 3000 ms later on a new
                                // main-thread handler, and then the details screen is started.
                                handler.postDelayed(GameLabelUpdater(this@VideoTouchListener, game, it), 3000)
                                GameDetails.start(it.context, game)
                            }
                        }
                    }
                }
            }
            return true
        }
    }

    companion object
    {
        // When the tile is both ready and touched and a player exists, this logs
        // `MIXLIST_GAME_VIDEO_LOAD`. In every other case it does nothing.
        fun playVideoIfReady(game: Game, gameHolder: GameItemViewHolder)
        {
            gameHolder.apply()
            {
                when
                {
                    !isVideoReady || !isTouching -> { }
                    else ->
                    {
                        videoPlayer?.run()
                        {
                            Analytics.run()
                            {
                                logEvent("MIXLIST_GAME_VIDEO_LOAD", game.buildAnalyticsBundle())
                            }
                        }
                    }
                }
            }
        }
    }
}
