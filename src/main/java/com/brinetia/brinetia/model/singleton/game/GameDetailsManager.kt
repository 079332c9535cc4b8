/*
 * Sends a request to show a game's details either to a bottom sheet preview or to the full
 * GameDetails activity. The preview is used only when the game_details feature enables it and
 * achievements are not visible for the game. Achievements count as visible when they are enabled
 * generally and the game has unlocked badges, or when they are enabled for this game in
 * particular.
 */
package com.brinetia.brinetia.model.singleton.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet
import unnamed.GameAnalyticsProvider

object GameDetailsManager {

    fun show(brinetiaActivity: AppCompatActivity, game: Game, listId: String = "") {
        val gameDetails = FeatureManager.getFeature(brinetiaActivity, "game_details")
        val detailPreview = gameDetails.getBooleanParam("game_detail_preview", false)

        val areAchievementsVisible = (GameAchievement.isGameAchievementsEnabled(brinetiaActivity) && game.badgesUnlocked) ||
                GameAchievement.isEnabledForGame(brinetiaActivity , game)

        val shouldShowPreview = detailPreview && !areAchievementsVisible

        if (shouldShowPreview) {
            GameDetailsBottomSheet.newInstance(game, listId, GameAnalyticsProvider.Default, true).show(brinetiaActivity)
        } else {
            GameDetails.startActivity(brinetiaActivity, game, listId = listId)
        }
    }

}
