/*
 * Forwards each emitted achievements list straight into the fragment's adapter, with no filtering
 * first.
 */
package com.brinetia.brinetia.view.fragment.game

import com.brinetia.brinetia.model.models.achievement.GameAchievement

internal class SubmitAchievements(private val fragment: GameDetailsFragment) : (List<GameAchievement>) -> Unit {

    override fun invoke(achievements: List<GameAchievement>) {
        fragment.adapter.setAchievements(achievements)
    }
}
