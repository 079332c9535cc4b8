/*
 * Room access to cached easter eggs, where updateAll replaces the table's contents atomically.
 * Flows expose one egg by id, any egg, and a count of eggs in a given state.
 */
package com.brinetia.brinetia.database.dao.liveops

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import com.brinetia.brinetia.model.models.liveops.EggState
import kotlinx.coroutines.flow.Flow

@Dao
interface EasterEggDao {

    @Insert(entity = EasterEgg::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(easterEgg: EasterEgg): Long

    /**
     * Clearing first drops eggs missing from the new list, and the transaction keeps observers
     * from seeing the empty table between the two steps.
     */
    @Transaction
    suspend fun updateAll(easterEggs: List<EasterEgg>) {
        clear()
        easterEggs.map { update(it) }
    }

    @Query("SELECT * FROM easterEggs WHERE easterEggId like :id LIMIT 1")
    fun getEgg(id: String): Flow<EasterEgg?>

    @Query("SELECT * FROM easterEggs LIMIT 1")
    fun getAnyEgg(): Flow<EasterEgg?>

    @Query("SELECT COUNT(*) FROM easterEggs WHERE state like :state")
    fun getEggCount(state: EggState) : Flow<Int>

    @Query("DELETE FROM easterEggs")
    suspend fun clear()

}
