/*
 * Room access to cached live-ops icons, with replace-on-conflict inserts, an observable lookup of
 * the first icon of a given type, and deletes by iconId or of the whole table.
 */
package com.brinetia.brinetia.database.dao.liveops

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.brinetia.model.models.liveops.LiveIcon
import com.brinetia.brinetia.model.models.liveops.LiveIconType
import kotlinx.coroutines.flow.Flow

@Dao
interface LiveIconDao {

    @Insert(entity = LiveIcon::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(icon: LiveIcon): Long

    /**
     * Emits null when no icon of that type is stored.
     */
    @Query("SELECT * FROM liveIcons WHERE type like :type LIMIT 1")
    fun getLiveIcon(type: LiveIconType) : Flow<LiveIcon?>

    @Query("DELETE FROM liveIcons WHERE iconId like :id")
    suspend fun clear(id: LiveIconType)

    @Query("DELETE FROM liveIcons")
    suspend fun clear()

}
