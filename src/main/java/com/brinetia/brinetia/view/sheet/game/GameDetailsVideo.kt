package com.brinetia.brinetia.view.sheet.game

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.view.video.showGameVideo
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel
import unnamed.MediaType2

/**
 * The video area of a game details page or sheet: the game's video (muted until the user unmutes
 * it) while visible, else an empty box of the same size.
 */
@Composable
internal fun GameDetailsVideo(
    visible: Boolean,
    game: Game,
    playVideo: State<Boolean?>,
    isMuted: State<Boolean?>,
    viewModel: GameDetailsViewModel,
) {
    if (visible) {
        showGameVideo(
            game,
            Modifier.fillMaxSize(),
            playVideo.value == true,
            isMuted.value ?: true,
            true,
            listOf(MediaType2.VIDEO),
            onMuteChanged = { muted -> viewModel.isMuted.value = muted },
            interaction = { playing ->
                viewModel.playVideo.value = playing
                if (playing) viewModel.hasPlayedVideo = true
            },
        )
    } else {
        Box(Modifier.fillMaxSize())
    }
}
