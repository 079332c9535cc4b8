package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import com.brinetia.common.model.models.game.Game
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a suspend lambda that calls InstalledAppManager.isGameTrackable()
 *
 * @param game the Game that is being checked if it's trackable
 * @param useLauncherIcon passed on to isGameTrackable()
 * @receiver the Context passed to isGameTrackable()
 */
fun Context.gameCheckLambda(
    game: Game,
    useLauncherIcon: Boolean
): suspend CoroutineScope.() -> Boolean {
    return {
        // Nothing runs until the lambda is invoked; each invocation repeats the trackability check
        // with the captured game.
        InstalledAppManager.isGameTrackable(this@gameCheckLambda, game, useLauncherIcon)
    }
}
