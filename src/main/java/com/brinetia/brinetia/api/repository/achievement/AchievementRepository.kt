package com.brinetia.brinetia.api.repository.achievement

import android.content.Context
import androidx.lifecycle.LiveData
import com.brinetia.brinetia.api.apis.game.AchievementApi
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import kotlinx.coroutines.delay

@Injectable
class AchievementRepository {
    lateinit var context: Context
    lateinit var achievementDao: DataRepository
    lateinit var api: AchievementApi

    init {
        // Fields are injected by the app component once it exists
        App.appComponent?.inject(this)
    }

    suspend fun loadAchievements(phoneId: String, gameAppId: String, packageName: String) {
        val result = api.fetchGameAchievements(phoneId, gameAppId, packageName)
        // On any non-success result the stored achievements for this package are left untouched
        // rather than cleared.
        if (result is ApiResult.Success) {
            achievementDao.deleteByKey(packageName)
            achievementDao.saveAll(result.data)
        }
    }
    /**
     * Every requested id is cleared, so games missing from the response end up with no stored
     * achievements.
     */
    suspend fun refreshAchievements(gameIds: List<String>) {
        val response = api.fetchAchievementsByIds(gameIds)
        if (response is ApiResult.Success) {
            for (gameId in gameIds) {
                achievementDao.deleteByKey(gameId)
            }
            achievementDao.saveAll(response.data)
        }
    }
    fun observeAchievements(pid: String): LiveData<GameAchievement?> {
        return achievementDao.observeByKey(pid)
    }
    val achievementSource
        get() = AchievementSource(achievementDao.flow, this)

    suspend fun hasAchievement(key: String): Boolean {
        return achievementDao.fetchByKey(key) != null
    }
    /**
     * The save happens only after the delay finishes, so cancelling the coroutine during the wait
     * skips it.
     */
    suspend fun saveAchievementAfterDelay(achievement: GameAchievement, delay: Long) {
        delay(delay)
        achievementDao.saveAll(listOf(achievement))
    }

    suspend fun saveAchievements(achievements: ArrayList<GameAchievement>) {
        // Only the first item's key is cleared, so the whole list is assumed to share that key; an
        // empty list deletes nothing and saves nothing.
        val achievement = achievements.firstOrNull()
        achievement?.let {
            achievementDao.deleteByKey(it.key)
        }
        achievementDao.saveAll(achievements)
    }

    suspend fun saveBadges(context: Context, badges: List<BadgeData>) {
        val achievements = badges.map {
            GameAchievement(
                it.pbgid,
                it.pid,
                it.badgeImageURL,
                it.badgeImageURL,
                it.label(context),
                "type_badge",
                GameAchievement.toProgress(it.progressStatus),
                GameAchievement.toProgress(it.progressGoal),
                it.reward,
                0,
                // Badge states above 1 are stored as 1
                if (it.badgeState > 1) 1 else it.badgeState,
                0
            )
        }
        // The cast only succeeds if map returns an ArrayList, which Kotlin's standard map does,
        // but this is not part of its declared contract.
        saveAchievements(achievements as ArrayList<GameAchievement>)
    }
}
