/*
 * Decides whether the game video may play by combining four pause flags into one observable
 * boolean, and tracks a mute state that stays null until initializeMute runs. Each flag setter
 * recomputes the play state, so the view only needs to observe canPlayVideo. The pause button
 * listener sets userPaused from the video view's playing and fade state and logs a matching
 * analytics event.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.video.BrinetiaS3VideoView

class GameVideoViewModel : ViewModel() {
    private val canPlayVideoState = MutableLiveData(false)
    val canPlayVideo: LiveData<Boolean>
        get() = canPlayVideoState

    /**
     * Null means mute is not set up yet, so toggleVideoMute does nothing until initializeMute sets
     * it to false.
     */
    private val videoMutedState = MutableLiveData<Boolean?>(null)
    val videoMuted: LiveData<Boolean?>
        get() = videoMutedState

    var activityPaused = false
        set(value) {
            field = value
            updatePlayState()
        }
    var pagePaused = false
        set(value) {
            field = value
            updatePlayState()
        }
    var dialogPaused = false
        set(value) {
            field = value
            updatePlayState()
        }
    var userPaused = false
        set(value) {
            field = value
            updatePlayState()
        }

    fun initializeMute() {
        videoMutedState.value = false
    }

    fun toggleVideoMute() {
        videoMutedState.value?.let { videoMutedState.value = !it }
    }

    fun getOnPauseButtonListener(videoView: BrinetiaS3VideoView, game: Game) = View.OnClickListener { onPauseButtonClick(game, videoView, this, it) }


    private fun onPauseButtonClick(game: Game, videoView: BrinetiaS3VideoView, viewModel: GameVideoViewModel, view: View) {
        val analyticsId = game.gameBundle
        val context = videoView.context
        when {
            // Pausing needs the video playing and either a finished fade (0f) or an installed
            // game; otherwise the later branches resume play, and if none match the click changes
            // nothing.
            videoView.playing && (videoView.currFade == 0f || game.isInstall) -> {
                viewModel.userPaused = true
                Analytics.logEvent("GAME_DETAILS_PAUSE", analyticsId, context)
            }
            videoView.canPlayVideo() -> {
                viewModel.userPaused = false
                Analytics.logEvent("GAME_DETAILS_INSTALL_PLAY", analyticsId, context)
            }
            videoView.currFade == 0f -> {
                viewModel.userPaused = false
                Analytics.logEvent("GAME_DETAILS_OFFER_PLAY", analyticsId, context)
            }
        }
    }

    private fun updatePlayState() {
        val canPlay = !activityPaused && !userPaused && !dialogPaused && !pagePaused
        // Comparing first avoids notifying observers when a flag changes but the combined result
        // stays the same.
        if (canPlayVideoState.value != canPlay)
            canPlayVideoState.value = canPlay
    }
}
