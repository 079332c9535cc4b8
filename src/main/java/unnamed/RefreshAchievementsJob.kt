package unnamed

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.common.model.models.game.Game
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reloads the stored achievements of the game a details screen opens. */
object RefreshAchievementsJob {

    fun start(game: Game) {
        // Only games with achievements have any to reload.
        if (!game.achievementsEnabled) return
        CoroutineScope(Dispatchers.IO).launch {
            AchievementRepository().refreshAchievements(listOf(game.packageNumber))
        }
    }
}
