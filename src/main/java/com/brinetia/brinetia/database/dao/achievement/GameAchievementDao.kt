/*
 * Room data access for cached game achievements keyed by a game pid. It offers a
 * replace-on-conflict bulk write, per-game reads as LiveData or as a one-shot list, and per-game
 * and global deletes. It also has queries over rows whose state is '1'.
 */
package com.brinetia.brinetia.database.dao.achievement

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import kotlinx.coroutines.flow.Flow

@Dao
interface GameAchievementDao {

    /**
     * A row whose primary key already exists is deleted and reinserted, so rewriting a game's list
     * updates it in place; rows missing from the list stay until cleared.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setAchievements(achievements: List<GameAchievement>)

    /**
     * Rows are sorted ascending by state, then rank, then payout, and the LiveData emits again
     * whenever the table changes.
     */
    @Query("SELECT * FROM gameAchievements WHERE pid like :pid ORDER BY state, rank, payout")
    fun getAchievementsForGame(pid: String): LiveData<List<GameAchievement>>

    @Query("SELECT * FROM gameAchievements WHERE pid like :pid ORDER BY state, rank, payout")
    suspend fun getAchievementsForGameAsList(pid: String): List<GameAchievement>

    /**
     * In LIKE the underscore matches any single character, and LIMIT 1 with no ORDER BY returns
     * whichever matching row comes first, or null.
     */
    @Query("SELECT * FROM gameAchievements WHERE pid like :pid AND achievementId like '%base_easy%' LIMIT 1")
    suspend fun getEasyBaseAchievementForGame(pid: String): GameAchievement?

    @Query("DELETE FROM gameAchievements WHERE pid like :pid")
    suspend fun clearAchievementsForGame(pid: String)

    @Query("SELECT COUNT(achievementId) FROM gameAchievements WHERE state = '1'")
    suspend fun getCompletedAchievementCount(): Int

    @Query("SELECT * FROM gameAchievements WHERE state = '1'")
    fun getCompletedAchievements(): Flow<List<GameAchievement>>

    @Query("DELETE FROM gameAchievements")
    suspend fun clearAllAchievements()

}
