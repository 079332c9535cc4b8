/*
 * Declares Room access to the mixlist_items table and adds default methods that build batch and
 * upsert behaviour from single-row calls. These helpers run each item as its own statement, so a
 * failure partway leaves the earlier rows written.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MixlistDao {
    @Query("SELECT * FROM mixlist_items")
    @Transaction
    suspend fun getAllItems(): List<MixlistItem>

    @Query("SELECT * FROM mixlist_items")
    @Transaction
    fun observeAllItems(): Flow<List<MixlistItem>>

    @Insert
    suspend fun insertItem(item: MixlistItem): Long

    /**
     * Rows whose key already exists are skipped silently rather than failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertItems(games: List<MixlistItem>)

    // --- Update ---
    @Update
    suspend fun updateItem(game: MixlistItem)

    @Update
    suspend fun updateItems(items: ArrayList<MixlistItem>)

    @Query("SELECT * FROM mixlist_items WHERE package_name = :id LIMIT 1")
    suspend fun getItemById(id: String): MixlistItem?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertItemIgnoringConflicts(item: MixlistItem): Long // returns -1 if ignored

    @Update()
    suspend fun replaceItem(item: MixlistItem)

    @Delete
    suspend fun deleteItems(races: List<MixlistItem>)

    @Query("DELETE FROM mixlist_items WHERE package_name = :id")
    suspend fun deleteItemById(id: String)

    @Query("DELETE FROM mixlist_items")
    suspend fun deleteAllItems()

    /**
     * Insert first; a row id of -1 means the row already existed, so it is then overwritten by an
     * update on its key.
     */
    suspend fun insertOrReplaceItem(item: MixlistItem) {
        if (insertItemIgnoringConflicts(item) == -1L) {
            replaceItem(item)
        }
    }

    suspend fun insertAllItemsById(items: List<MixlistItem>) {
        getAllItems()
        val result = items.map { insertItemIgnoringConflicts(it) }
    }

    /**
     * Plain insertItem aborts on a conflict, so the first duplicate throws and the remaining items
     * are not inserted.
     */
    suspend fun insertAllItems(items: List<MixlistItem>) {
        val res = items.map { insertItem(it) }
    }

    /**
     * Each update matches by primary key; an item with no stored row changes nothing.
     */
    suspend fun updateAllItems(games: List<MixlistItem>) {
        val result = games.map { updateItem(it) }
    }
}
