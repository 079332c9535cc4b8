/*
 * Hand-written Room DAO for the gameAchievements table. Reads build a RoomSQLiteQuery, bind the
 * pid, and hand it to a callable that maps the rows. LiveData and Flow results rerun whenever the
 * invalidation tracker reports a change to gameAchievements. Writes go through the insertion
 * adapter or a shared delete statement inside CoroutinesRoom.execute with inTransaction true. The
 * adapter and statements are built once in init; the helper callables receive this to reach them.
 */
package com.brinetia.brinetia.database.dao.achievement

import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class AchievementDaoImpl(@JvmField val database: RoomDatabase) : GameAchievementDao {

    @JvmField val insertionAdapter: EntityInsertionAdapter<GameAchievement>
    @JvmField val deleteByPidStatement: SharedSQLiteStatement
    /**
     * Used only by clearAllAchievements below.
     */
    private val deleteAllStatement: SharedSQLiteStatement


    init {
        insertionAdapter = AchievementInsertAdapter(database)
        deleteByPidStatement = DeleteAchievementsByPidStatement(database)
        deleteAllStatement = DeleteAllAchievementsStatement(database)
    }


    /**
     * Returns LiveData that requeries whenever gameAchievements changes, ordered by state, then
     * rank, then payout.
     */
    override fun getAchievementsForGame(pid: String): LiveData<List<GameAchievement>> {
        // pid is matched with LIKE, so % and _ in it act as wildcards.
        val achievementsById =
            RoomSQLiteQuery.acquire("SELECT * FROM gameAchievements WHERE pid like ? ORDER BY state, rank, payout", 1)
        // SQLite bind indexes start at 1.
        achievementsById.bindString(1, pid)
        return database.invalidationTracker.createLiveData(
            arrayOf<String>("gameAchievements"),
            false,
            AchievementListWithColumnsQuery(this, achievementsById)
        )
    }

    /**
     * Gives a single snapshot with the same filter and ordering as getAchievementsForGame,
     * suspending until the query finishes.
     */
    override suspend fun getAchievementsForGameAsList(pid: String): List<GameAchievement> {
        val achievementsById =
            RoomSQLiteQuery.acquire("SELECT * FROM gameAchievements WHERE pid like ? ORDER BY state, rank, payout", 1)
        achievementsById.bindString(1, pid)
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            AchievementListWithColumnsQuery(this, achievementsById)
        )
    }


    /**
     * Selects every row whose state column equals '1', whatever the game. The Flow emits the list
     * again after each change to gameAchievements.
     */
    override fun getCompletedAchievements(): Flow<List<GameAchievement>> {
        val unfinishedAchievements =
            RoomSQLiteQuery.acquire("SELECT `gameAchievements`.`achievementId` AS `achievementId`, `gameAchievements`.`pid` AS `pid`, `gameAchievements`.`icon` AS `icon`, `gameAchievements`.`completedIcon` AS `completedIcon`, `gameAchievements`.`description` AS `description`, `gameAchievements`.`type` AS `type`, `gameAchievements`.`progress` AS `progress`, `gameAchievements`.`goal` AS `goal`, `gameAchievements`.`payout` AS `payout`, `gameAchievements`.`pxp` AS `pxp`, `gameAchievements`.`state` AS `state`, `gameAchievements`.`rank` AS `rank` FROM gameAchievements WHERE state = '1'", 0)
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf<String>("gameAchievements"),
            AchievementListQuery(this, unfinishedAchievements)
        )
    }


    /**
     * The LIKE pattern matches any achievementId containing base_easy. LIMIT 1 with no ORDER BY
     * takes whichever matching row SQLite returns first.
     */
    override suspend fun getEasyBaseAchievementForGame(pid: String): GameAchievement? {
        val firstAchievementById = RoomSQLiteQuery.acquire(
            "SELECT * FROM gameAchievements WHERE pid like ? AND achievementId like \'%base_easy%\' LIMIT 1",
            1
        )
        firstAchievementById.bindString(1, pid)
        val cancellationSignal : CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            FirstAchievementQuery(this, firstAchievementById)
        )
    }


    /**
     * COUNT always yields one row. For example, three rows with state '1' give 3, and a null
     * result from the callable becomes 0.
     */
    override suspend fun getCompletedAchievementCount(): Int {
        val completedAchievements =
                RoomSQLiteQuery.acquire("SELECT COUNT(achievementId) FROM gameAchievements WHERE state = '1'", 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            FirstAchievementIntQuery(this, completedAchievements)
        ) ?: 0
    }

    /**
     * inTransaction true runs the whole list insert as one transaction.
     */
    override suspend fun setAchievements(achievements: List<GameAchievement>) {
        CoroutinesRoom.execute(
            database,
            true,
            InsertAchievementsCallable(this, achievements)
        )
    }


    /**
     * Deletes through deleteByPidStatement inside a transaction.
     */
    override suspend fun clearAchievementsForGame(pid: String) {
        CoroutinesRoom.execute(
            database,
            true,
            DeleteAchievementsByPidCallable(this, pid)
        )
    }

    override suspend fun clearAllAchievements() {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement is acquired before the transaction and released in finally, so it goes
            // back to the shared statement even if the delete throws. In that case endTransaction
            // runs without setTransactionSuccessful and rolls the delete back.
            val stmt = deleteAllStatement.acquire()
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteAllStatement.release(stmt)
            }
        })
    }
}
