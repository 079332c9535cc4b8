/*
 * Base holder for the level rows on the game details screen; subclasses supply progress-bar
 * binding and boost removal. Its init block wires the shared video button to pause or start the
 * fragment's video, and it hides the gradient in light theme. Every branch of the click handler
 * reads fragment.videoView afresh, updates fragment.mUserPaused and logs an analytics event keyed
 * by the game's bundle.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.levelholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.gamedetails.gameinfo.GameDetailsFragment
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.utils.Timer

/**
 *Abstract class needed since we have two possible level views for a game
 */
abstract class LevelHolderView(view: View, fragment: GameDetailsFragment, game: Game) :
    RecyclerView.ViewHolder(view), Timer {

    abstract fun setUpProgressBar(game: Game, user: User)
    abstract fun removeBoost()

    private val mPauseView: View = view.findViewById(R.id.game_details_video_button)

    init {
        mPauseView.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                var mGameVideoView = fragment.videoView;
                // The button pauses only when the video is playing and either it has no fade
                // (currFade is 0) or the game is an install. In every other case, it tries to
                // start the video.
                if (mGameVideoView != null && mGameVideoView.playing && (mGameVideoView.currFade == 0f || game.isInstall)) {
                    if (mGameVideoView != null) {
                        mGameVideoView.pauseVideo(false);
                    }
                    // Records that the pause came from the user rather than from the screen.
                    fragment.mUserPaused = true;
                    Analytics.logEvent("GAME_DETAILS_PAUSE", game.gameBundle);

                } else {
                    mGameVideoView = fragment.videoView;
                    if (mGameVideoView != null && mGameVideoView.canPlayVideo()) {
                        fragment.startVideo(popOver = true, instant = true);
                        fragment.mUserPaused = false;
                        Analytics.logEvent("GAME_DETAILS_INSTALL_PLAY", game.gameBundle);

                    } else {
                        // Fallback when canPlayVideo() is false: the video still starts if it has
                        // no fade, and this is logged as an offer play rather than an install
                        // play.
                        val mGameVideoView2 = fragment.videoView;
                        if (mGameVideoView2 != null && mGameVideoView2.currFade == 0f) {
                            fragment.startVideo(popOver = true, instant = true);
                            fragment.mUserPaused = false;
                            Analytics.logEvent("GAME_DETAILS_OFFER_PLAY", game.gameBundle);
                        }
                    }
                }
            }
        })

        val mGradient = view.findViewById<View>(R.id.game_details_gradient)
        // The safe call allows layouts that have no gradient view.
        mGradient?.visibility = if (AppManager.isLightTheme()) View.GONE else View.VISIBLE
    }
}
