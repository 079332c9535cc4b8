/*
 * Wraps a GameAchievement parsed from a push Bundle as an in-game notification that reports the
 * game title, the achievement's icon URL and its progress. The companion first checks that the
 * bundle describes a valid achievement belonging to the local user. It then builds the
 * notification and saves the achievement through the repository injected in init.
 */
package com.brinetia.brinetia.notification.model.inGame

import android.os.Bundle
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * An in-game notification regarding an achievement being completed.
 */
class AchievementInGameNotification(val achievement: GameAchievement, achievementGameTitle: String) :
    InGameNotification, Serializable {

    @Transient
    @Inject
    lateinit var achievementRepository: AchievementRepository

    init {
        App.appComponent?.inject(this)
    }

    companion object {
        fun hasInGameAchievementData(data: Bundle, user: User? = UserManager.localUser()): Boolean {
            if (user == null)
                return false

            return GameAchievement(data).run {
                // Both the achievement's own validity check and a "uid" entry equal to the local
                // user's uid are required, and a missing uid reads as null, which fails the match.
                isValid && data.getString("uid") == user.uid
            }
        }

        fun createAchievementInGameNotification(data: Bundle, gameTitle: String): AchievementInGameNotification {
            val achievement = GameAchievement(data)
            val notification = AchievementInGameNotification(achievement, gameTitle)
            ApplicationOverseer.applicationScope.launch {
                // The save is launched on the application scope with a 10000 ms delay, so this
                // function returns the notification without waiting for the save.
                notification.achievementRepository.saveAchievementAfterDelay(achievement, 10000L)
            }
            return notification
        }
    }

    /**
     * The title of the game.
     */
    private val gameTitle: String = achievementGameTitle
    override fun getGameTitle(): String = gameTitle
    /**
     * The name of the achievement.
     */
    val achievementName: String
        get() = achievement.desc
    /**
     * The URL at which an icon can be retrieved for the notification.
     */
    override fun getIconUrl(): String
        = achievement.icon
    /**
     * The proportion of the way to completing the achievement that the user currently is.
     */
    override fun getProgress(): Double
        = if (achievement.goal != 0.0) {
            (achievement.progress / achievement.goal).coerceIn(0.0, 1.0)
        } else 0.0

}
