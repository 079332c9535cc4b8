package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.models.achievement.GameAchievement

/**
 * What one achievement row binds: the achievement, the game it belongs to, and whether the
 * achievement is complete (progressState [GameAchievement.COMPLETE]).
 */
class GameAchievementViewModel(val achievement: GameAchievement, val game: Game) {
    val isCompleted: Boolean
        get() = achievement.progressState == GameAchievement.COMPLETE
}
