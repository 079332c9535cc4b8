package com.brinetia.brinetia.view.fragment.game

import androidx.compose.runtime.Composable
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.style.ThemeSurface

/**
 * Game details content wrapped inside [ThemeSurface].
 */
@Composable
internal fun GameContent(fragment: GameDetailsFragment, game: Game) {
    // The video player needs the app theme, so it is composed inside it.
    ThemeSurface {
        VideoPlayerLambda(fragment, game)
    }
}
