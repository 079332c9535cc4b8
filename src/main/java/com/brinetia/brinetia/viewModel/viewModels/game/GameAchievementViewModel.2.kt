package com.brinetia.brinetia.viewModel.viewModels.game

import androidx.lifecycle.o1

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.app.App

import javax.inject.Inject

import unnamed.BaseViewModel
import androidx.annotation.Keep
import unnamed.LiveValue

@Keep
class GameAchievementViewModel : BaseViewModel() {

    @Inject
    lateinit var achievementRepository: AchievementRepository

    init {
        // The repository is injected here, so it stays uninitialised if appComponent is null, and
        // any later call on an achievements-enabled game would then throw.
        App.appComponent?.inject(this)
    }

    /**
     * Achievements-enabled games report how many achievements are achieved; other games fall back
     * to a fixed GXP-for-level value that does not update.
     */
    fun getAchievementProgress(game: Game): LiveValue<Int> = when {
        game.isAchievementsEnabled -> o1
            .a(
                achievementRepository.observeAchievements(game.packageNumber)
            ) {
                it.count { achievement -> achievement.isAchieved }
            }
        else -> LiveValue(game.getGxpForLevel())
    }

    /**
     * Pairs with getAchievementProgress as the denominator: all achievements when enabled,
     * otherwise the game's total GXP.
     */
    fun getAchievementTotal(game: Game): LiveValue<Int> = when {
        game.isAchievementsEnabled -> o1
            .a(
                achievementRepository.observeAchievements(game.packageNumber)
            ) {
                it.count()
            }
        else -> LiveValue(game.getGxp())
    }
}
