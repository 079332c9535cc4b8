/*
 * Keeps locally stored game achievements in sync with a remote API and exposes them as LiveData,
 * Flow and suspend queries. Network results change storage only on ResultWrapper.Success, and then
 * the affected game's rows are cleared before the new ones are inserted. Badges are mapped into
 * achievement rows and saved through the same clear-then-insert path. Fields are filled by
 * App.appComponent in init; if that component is null, any DAO or API access throws
 * UninitializedPropertyAccessException.
 */
package com.brinetia.brinetia.api.repository.achievement

import android.content.Context
import androidx.lifecycle.LiveData
import com.brinetia.brinetia.api.apis.game.AchievementApi
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.annotation.Keep
import com.brinetia.brinetia.database.dao.achievement.GameAchievementDao
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.common.api.model.ResultWrapper

@Keep
class AchievementRepository {
    lateinit var context: Context
    lateinit var achievementDao: GameAchievementDao
    lateinit var api: AchievementApi

    init {
        // Fields are injected by the app component once it exists
        App.appComponent?.inject(this)
    }

    /**
     * On a failed result the stored rows are left alone; on success, clearing by packageName first
     * keeps rows missing from the response from lingering.
     */
    suspend fun loadAchievements(phoneId: String, gameAppId: String, packageName: String) {
        val result = api.fetchGameAchievements(phoneId, gameAppId, packageName)
        if (result is ResultWrapper.Success) {
            achievementDao.clearAchievementsForGame(packageName)
            achievementDao.setAchievements(result.data)
        }
    }
    /**
     * Every id in gameIds is cleared, not only those present in the response, so a game with no
     * returned achievements ends up with no rows.
     */
    suspend fun refreshAchievements(gameIds: List<String>) {
        val response = api.fetchAchievementsByIds(gameIds)
        if (response is ResultWrapper.Success) {
            for (gameId in gameIds) {
                achievementDao.clearAchievementsForGame(gameId)
            }
            achievementDao.setAchievements(response.data)
        }
    }
    fun observeAchievements(pid: String): LiveData<List<GameAchievement>> {
        return achievementDao.getAchievementsForGame(pid)
    }
    /**
     * Each read builds a new cold flow that collects the DAO's completed achievements through
     * AchievementEmitter, which receives this collector and the repository.
     */
    val achievementSource: Flow<List<GameAchievement>>
        get() = flow { achievementDao.getCompletedAchievements().collect(AchievementEmitter(this, this@AchievementRepository)) }

    fun getAchievementsFlow() = achievementSource

    fun getCompletedAchievements() = achievementDao.getCompletedAchievements()

    fun getAchievementsForGame(pid: String) = achievementDao.getAchievementsForGame(pid)

    suspend fun getCompletedAchievementCountAsync(): Int = achievementDao.getCompletedAchievementCount()

    suspend fun fetchAchievementsForGame(oid: String, nid: String, pid: String) = loadAchievements(oid, nid, pid)

    suspend fun setAchievementsFromBadgesList(context: Context, badges: List<Badge>) = saveBadges(context, badges)

    /**
     * The key is passed to the per-game query, so this is true when at least one row is stored for
     * that game id.
     */
    suspend fun hasAchievement(key: String): Boolean {
        return achievementDao.getAchievementsForGameAsList(key).isNotEmpty()
    }
    /**
     * Waits delay milliseconds before inserting; if the coroutine is cancelled during the wait,
     * nothing is saved.
     */
    suspend fun saveAchievementAfterDelay(achievement: GameAchievement, delay: Long) {
        delay(delay)
        achievementDao.setAchievements(listOf(achievement))
    }

    /**
     * Only the first element's pid is cleared, so rows of other games in the same list are added
     * without clearing. An empty list clears nothing.
     */
    suspend fun saveAchievements(achievements: ArrayList<GameAchievement>) {
        val achievement = achievements.firstOrNull()
        achievement?.let {
            achievementDao.clearAchievementsForGame(it.pid)
        }
        achievementDao.setAchievements(achievements)
    }

    suspend fun saveBadges(context: Context, badges: List<Badge>) {
        // Each badge becomes a "type_badge" row, with its image URL used for two fields and its
        // progress and goal converted to Double.
        val achievements = badges.map {
            GameAchievement(
                it.pbgid,
                it.pid,
                it.badgeImageURL,
                it.badgeImageURL,
                it.getBadgeShortDesc(context),
                "type_badge",
                it.getProgress().toDouble(),
                it.getGoal().toDouble(),
                it.reward,
                0,
                // Badge states above 1 are stored as 1
                if (it.badgeState > 1) 1 else it.badgeState,
                0
            )
        }
        saveAchievements(achievements as ArrayList<GameAchievement>)
    }
}
