/*
 * Wraps a GameAchievement as an AchievementItem that cannot be dismissed, has priority 0, and
 * shows a clamped completion fraction. Building one registers it with App.notificationRegistry.
 * Factory.create parses the achievement from a Bundle, then launches a save with a 10000L delay
 * and returns without waiting for it.
 */
package com.brinetia.brinetia.notification.model.inGame

import android.os.Bundle
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import java.io.Serializable
import kotlin.jvm.Transient
import kotlinx.coroutines.launch
import unnamed.AchievementItem
import unnamed.AppCoroutineScope
import androidx.annotation.Keep

@Keep
class InGameAchievementNotification(
    val achievement: GameAchievement,
    val source: String
): AchievementItem, Serializable {

    init {
        // This runs on every construction, Factory.create included. The safe call skips
        // registration when the registry is null.
        App.notificationRegistry?.register(this)
    }

    override val progress: Double
        get() {
            // A zero goal gives 0.0 rather than dividing by zero. Otherwise the ratio is clamped
            // to 0..1, so progress 3 of goal 4 gives 0.75 and 6 of 4 gives 1.0.
            return if (achievement.goal != 0.0) {
                (achievement.progress / achievement.goal).coerceIn(0.0, 1.0)
            } else {
                0.0
            }
        }

    override val userName: String
        get() = ""

    override val name: String
        get() = achievement.name

    override fun isDismissable(): Boolean {
        return false
    }

    override fun isSameItem(item: AchievementItem): Boolean {
        return super.isSameItem(item)
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * This field is left out of Java serialization of the notification.
     */
    @Transient
    var achievementRepository: AchievementRepository = AchievementRepository()

    object Factory {
        fun create (extras: Bundle, source: String): InGameAchievementNotification {
            val achievement = GameAchievement(extras)
            val notification = InGameAchievementNotification(achievement, source)
            AppCoroutineScope.scope.launch {
                notification.achievementRepository.saveAchievementAfterDelay(achievement, 10000L)
            }
            return notification
        }
    }

}
