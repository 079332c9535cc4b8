/*
 * Picks one recommended game from GameListManager's non-installed paid games, preferring
 * achievement-enabled games by blackPantherScore and falling back to their unitMultiplier.
 */
package com.brinetia.brinetia.api.repository.game

import androidx.annotation.VisibleForTesting
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameListManager

class GameRecommendationRepository {
    fun getRecommendedGame(): Game? {
        val allNoninstalledPaidGames = GameListManager.getAllNoninstalledPaidGames();
        return getRecommendedGameLogic(allNoninstalledPaidGames);
    }

    @VisibleForTesting
    fun getRecommendedGameLogic(allGames: List<Game>): Game? {
        val achievementGames = allGames.filter { it.achievementsEnabled }
        val eligibleGames = achievementGames.filter {
            it.blackPantherScore in 0.2..1.0
        }

        // Example: scores 0.1, 0.5 and 0.9 leave 0.5 and 0.9, so the 0.9 game wins; with only 0.1
        // the fallback runs, and no achievement games gives null.
        var highestScoreGame = eligibleGames.maxByOrNull { it.blackPantherScore }
        if (highestScoreGame == null) { // fallback for achievement games with no qualifying BP scores
            highestScoreGame = achievementGames.maxByOrNull { it.unitMultiplier }
        }

        return highestScoreGame
    }


    companion object {

    }
}
