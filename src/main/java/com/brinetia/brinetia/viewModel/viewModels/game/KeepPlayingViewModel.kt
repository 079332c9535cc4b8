/*
 * Supplies keep-playing progress for a game. With achievements enabled, progress, maximum and
 * label text come from the game's achievement LiveData in AchievementRepository, where
 * achievements with progressState 1 count as done. Otherwise progress and maximum are fixed values
 * from gxp and gxpForLevel, and no text is returned. The repository is injected in init, so the
 * achievement paths depend on App.appComponent being set.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.util.strings.StringHelper
import javax.inject.Inject

class KeepPlayingViewModel : ViewModel() {
    @Inject lateinit var achievementRepository: AchievementRepository

    /**
     * When App.appComponent is null no injection happens and achievementRepository stays
     * uninitialized.
     */
    init { App.appComponent?.inject(this) }

    /**
     * Both branches yield LiveData<Int>; the non-achievement one holds a fixed value that never
     * updates.
     */
    fun getProgress(game: Game) =
        if (game.achievementsEnabled) mapAchievements(game.packageNumber, ::progress)
        else MutableLiveData(game.gxp)

    fun getMax(game: Game) =
        if (game.achievementsEnabled) mapAchievements(game.packageNumber, ::max)
        else MutableLiveData(game.gxpForLevel)

    /**
     * Returns null when achievements are disabled, so callers must handle a missing text.
     */
    fun getAchievementText(context: Context, game: Game) = if (game.achievementsEnabled)
        achievementRepository.getAchievementsForGame(game.packageNumber).map {
            achievementTextFor(this, context, it)
        }
    else
        null

    private fun achievementTextFor(viewModel: KeepPlayingViewModel, context: Context, list: List<GameAchievement>): String =
        viewModel.makeAchievementText(context, list)

    private fun mapAchievements(packageNumber: String, function: (List<GameAchievement>) -> Int): LiveData<Int> {
        val achievements = achievementRepository.getAchievementsForGame(packageNumber)
        return achievements.map { invokeOnAchievements(function, it) }
    }

    private fun invokeOnAchievements(function: (List<GameAchievement>) -> Int, list: List<GameAchievement>): Int = function(list)

    @VisibleForTesting
    fun max(listOfAchievements: List<GameAchievement>): Int = listOfAchievements.size

    /**
     * Example: achievements with progressState 1, 0, 1 give progress 2, while max gives 3.
     */
    @VisibleForTesting
    fun progress(listOfAchievements: List<GameAchievement>): Int =
        listOfAchievements
            .filter { it.progressState == 1 }
        .size

    /**
     * Fills achievement_keep_playing with the same done and total counts as progress and max, for
     * example "2" and "3".
     */
    @VisibleForTesting
    fun makeAchievementText(context: Context, listOfAchievements: List<GameAchievement>): String =
        StringHelper.insertStrings(
                context.getString(R.string.achievement_keep_playing),
                listOf(
                        listOfAchievements
                                .filter { it.progressState == 1 }
                                .size.toString(),
                        listOfAchievements.size.toString()))
}
