/*
 * Room DAO for the games table. Reads come back as Flow or LiveData streams that re-emit when the
 * table changes, or as one-shot suspend lookups. Writes are single-row insert, replace or update
 * calls, and the transactional defaults build on them; upsert relies on insert returning -1 when
 * IGNORE drops a conflicting row.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.game.GameToUpdateMixlist

import kotlinx.coroutines.flow.Flow

@Dao
interface GameDao {

    @Query("DELETE FROM games")
    suspend fun clearAllGames()

    /**
     * The pid is matched exactly, so a pid holding % or _ deletes only that row.
     */
    @Query("DELETE FROM games WHERE pid = :pid")
    suspend fun deleteItem(pid: String)

    @Query("SELECT * FROM games")
    fun getAllItems(): Flow<List<Game>>

    @Query("SELECT * FROM games WHERE pinUrl NOT like ''")
    fun getAllPinnable(): Flow<List<Game>>

    /**
     * Unlike deleteItem, pid goes through LIKE here, so % and _ inside it act as wildcards and
     * ASCII case is ignored.
     */
    @Query("SELECT * FROM games WHERE pid like :pid")
    fun getItem(pid: String): LiveData<Game>

    @Query("SELECT * FROM games WHERE pid like :pid")
    suspend fun getItemAsync(pid: String): Game?

    @Query("SELECT pid, unitMultiplier, campaign FROM games WHERE pid like :pid")
    fun getItemToUpdateMixlist(pid: String): LiveData<GameToUpdateMixlist>

    @Insert(onConflict = OnConflictStrategy.IGNORE, entity = Game::class)
    suspend fun insert(item: Game): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = Game::class)
    suspend fun replace(item: Game): Long

    /**
     * Runs every REPLACE in one transaction, so a failure rolls back the whole list; REPLACE
     * deletes any conflicting row before inserting the new one.
     */
    @Transaction
    suspend fun replaceItems(items: List<Game>) {
        items.map { replace(it) }
    }

    @Update(entity = Game::class)
    suspend fun update(item: Game)

    // Insert is ignored on conflict (-1), in which case the existing row is updated
    @Transaction
    suspend fun upsert(item: Game) {
        val id = insert(item)
        if (id == -1L) {
            update(item)
        }
    }

    /**
     * Same per-item insert-then-update as the single upsert, but all items share one transaction.
     */
    @Transaction
    suspend fun upsert(items: List<Game>) {
        items.map {
            val id = insert(it)
            if (id == -1L) {
                update(it)
            }
        }
    }
}
