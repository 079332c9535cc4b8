/*
 * Room DAO for the eggs table. It inserts eggs and ignores conflicts, replaces the whole table in
 * one transaction, and exposes Flows that emit again when eggs changes.
 */
package com.brinetia.brinetia.database.dao.liveops

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import kotlinx.coroutines.flow.Flow

@Dao
interface LiveOpsDao {

    /**
     * Inserts a [EasterEgg] in the database.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(egg: EasterEgg): Long

    /**
     * Clears the table, then inserts every egg.
     */
    @Transaction
    suspend fun insertAll(eggs: ArrayList<EasterEgg>) {
        clear()
        // insert uses IGNORE, so a conflicting egg in the list is skipped and gets -1 instead of
        // failing the transaction. The returned row ids are discarded.
        eggs.map { insert(it) }
    }

    @Query("SELECT * FROM eggs")
    fun observeEggs(): Flow<List<EasterEgg>>

    /**
     * observedEntities tells Room that the raw query reads eggs, so this Flow emits again when
     * eggs changes.
     */
    @RawQuery(observedEntities = [EasterEgg::class])
    fun observeByQuery(query: SupportSQLiteQuery) : Flow<List<EasterEgg>>

    /**
     * Deletes eggs from the table
     */
    @Query("DELETE FROM eggs")
    suspend fun clear()

}
