/*
 * Builds a new ShortcutViewModel on each call from the activity's shortcut manager, the feature
 * config and the game. The feature is resolved only on the first call, because the Lazy is read
 * only inside invoke.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.model.singleton.game.ShortcutViewModel

internal class ShortcutViewModelProvider(
    private val activity: GameDetails,
    private val game: Game,
    private val mixConfig: Lazy<Feature>,
) : () -> ShortcutViewModel {
    override fun invoke(): ShortcutViewModel {
        val shortUtil = GameShortcutHelper
        val shortcutManager = shortUtil.getShortcutManager(activity)
        return ShortcutViewModel(
            shortcutManager,
            mixConfig.value,
            game
        )
    }
}
