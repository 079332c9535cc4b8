/*
 * Renders the game's video header in Compose, reading playback and mute state from the fragment's
 * details view model as observed state, so the header recomposes whenever either value changes.
 */
package com.brinetia.brinetia.view.fragment.game

import androidx.compose.runtime.Composable
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.style.ThemeSurface
import androidx.compose.runtime.livedata.observeAsState
import com.brinetia.brinetia.view.sheet.game.GameDetailsVideo

/**
 * Game details content wrapped inside [ThemeSurface].
 */
@Composable
internal fun GameContent(fragment: GameDetailsFragment, game: Game) {
    ThemeSurface {
        GameDetailsVideo(
            true,
            game,
            fragment.detailsViewModel.playVideo.observeAsState(),
            fragment.detailsViewModel.isMuted.observeAsState(),
            fragment.detailsViewModel,
        )
    }
}
