/*
 * Loads a game's image as a shortcut icon through IconLoader, returning null if that takes longer
 * than 1000 ms.
 */
package com.brinetia.brinetia.model.singleton.game

import android.graphics.drawable.Icon
import com.brinetia.common.model.models.game.Game
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.IconLoader

internal suspend fun shortcutIcon(shortcutHelper: GameShortcutHelper, game: Game): Icon? {
    return withTimeoutOrNull(1000L, IconLoader(shortcutHelper.context, game.imgURL))
}
