/*
 * Tells the achievement API that this game was launched, passing its package number; callers run
 * an instance like a suspend function.
 */
package com.brinetia.brinetia.di.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration

class AchievementSyncLambda(
    private val repository: BrinetiaTimePlayConfiguration,
    private val game: Game
) {

    suspend operator fun invoke() {
        repository.achievementApi.notifyGameLaunch(game.packageNumber)
    }

}
