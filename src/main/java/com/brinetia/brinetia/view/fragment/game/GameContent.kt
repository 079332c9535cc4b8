package com.brinetia.brinetia.view.fragment.game

import androidx.compose.runtime.Composable
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.style.AppStyleComponents

/**
 * Game details content wrapped inside [AppStyleComponents.Themed].
 */
@Composable
internal fun GameContent(fragment: GameDetailsFragment, game: Game) {
    // The video player needs the app theme, so it is composed inside it.
    AppStyleComponents.Themed {
        VideoPlayerLambda(fragment, game)
    }
}
