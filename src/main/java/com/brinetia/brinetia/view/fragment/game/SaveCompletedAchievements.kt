/*
 * Stores completed achievements in the game view model and persists them when the fragment still
 * has a context.
 */
package com.brinetia.brinetia.view.fragment.game

import com.brinetia.brinetia.model.models.achievement.GameAchievement

internal class SaveCompletedAchievements(private val fragment: GameDetailsFragment) : (List<GameAchievement>?) -> Unit {

    override fun invoke(completed: List<GameAchievement>?) {
        // A null or empty list leaves the previously stored achievements untouched.
        if (completed == null || completed.isEmpty()) return
        val viewModel = fragment.gameViewModel
        viewModel.completedAchievements = completed.toList()
        fragment.context?.let { fragment.gameViewModel.persistAchievements(it) }
    }
}
