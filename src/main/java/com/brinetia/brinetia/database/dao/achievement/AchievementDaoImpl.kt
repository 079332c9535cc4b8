package com.brinetia.brinetia.database.dao.achievement

import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import unnamed.DataRepository
import unnamed.EntityDeletionAdapter
import unnamed.EntityInsertionAdapter2
import unnamed.Flow
import unnamed.PooledStatementBindings

class AchievementDaoImpl(val database: RoomDatabase) : DataRepository {

    val insertionAdapter: EntityInsertionAdapter2
    val deletionAdapter: EntityDeletionAdapter


    init {
        insertionAdapter = AchievementInsertAdapter(database)
        deletionAdapter = DeleteAchievementsByPidStatement(database)
        DeleteAllAchievementsStatement(database)
    }


    override fun observeByKey(key: String?): LiveData<Any> {
        // pid is matched with LIKE, so % and _ in key act as wildcards. A null key binds NULL,
        // which matches no row.
        val achievementsById =
            PooledStatementBindings.obtain(1, "SELECT * FROM gameAchievements WHERE pid like ? ORDER BY state, rank, payout")
        if (key == null) {
            achievementsById.bindNull(1)
        } else {
            achievementsById.bindString(1, key)
        }
        // The LiveData reruns the query whenever gameAchievements is invalidated, so new or
        // deleted rows are emitted again.
        return database.invalidationTracker.createLiveData(
            arrayOf<String>("gameAchievements"),
            AchievementListWithColumnsQuery(this, achievementsById)
        )
    }


    override fun getFlow(): Flow<Any> {
        val unfinishedAchievements =
            PooledStatementBindings.obtain(0, "SELECT `gameAchievements`.`achievementId` AS `achievementId`, `gameAchievements`.`pid` AS `pid`, `gameAchievements`.`icon` AS `icon`, `gameAchievements`.`completedIcon` AS `completedIcon`, `gameAchievements`.`description` AS `description`, `gameAchievements`.`type` AS `type`, `gameAchievements`.`progress` AS `progress`, `gameAchievements`.`goal` AS `goal`, `gameAchievements`.`payout` AS `payout`, `gameAchievements`.`pxp` AS `pxp`, `gameAchievements`.`state` AS `state`, `gameAchievements`.`rank` AS `rank` FROM gameAchievements WHERE state = '1'")
        // false means the query runs outside a transaction. The flow emits again whenever
        // gameAchievements changes.
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf<String>("gameAchievements"),
            AchievementListQuery(this, unfinishedAchievements)
        )
    }


    override suspend fun fetchByKey(key : String?): Any? {
        // achievementId must also contain base_easy. LIMIT 1 returns at most one row, so the
        // result may be null.
        val firstAchievementById = PooledStatementBindings.obtain(
            1,
            "SELECT * FROM gameAchievements WHERE pid like ? AND achievementId like \'%base_easy%\' LIMIT 1"
        )
        if (key == null) {
            firstAchievementById.bindNull(1)
        } else {
            firstAchievementById.bindString(1, key)
        }
        // The signal lets cancelling the calling coroutine cancel the running query.
        val cancellationSignal : CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            FirstAchievementQuery(this, firstAchievementById)
        )
    }


    override suspend fun fetchAll(): Any? {
        val completedAchievements =
                PooledStatementBindings.obtain(0, "SELECT COUNT(achievementId) FROM gameAchievements WHERE state = '1'")
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            FirstAchievementIntQuery(this, completedAchievements)
        )
    }

    override suspend fun saveAll(list: List<Any>): Any? {
        return CoroutinesRoom.b(
            database,
            InsertAchievementsCallable(this, list)
        )
    }


    override suspend fun deleteByKey(key: String): Any? {
        return CoroutinesRoom.b(
            database,
            DeleteAchievementsByPidCallable(this, key)
        )
    }
}
