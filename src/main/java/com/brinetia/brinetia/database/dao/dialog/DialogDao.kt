/*
 * Room access to cached dialogs looked up by an EasterEggStep id, with replace-on-conflict inserts
 * that return the row id, an observable lookup of one dialog, and deletes of one dialog or of all
 * of them.
 */
package com.brinetia.brinetia.database.dao.dialog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.brinetia.model.models.liveops.Dialog
import unnamed.EasterEggStep
import kotlinx.coroutines.flow.Flow

@Dao
interface DialogDao {

    @Insert(entity = Dialog::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(icon: Dialog): Long

    /**
     * Emits null while no row matches.
     */
    @Query("SELECT * FROM dialogs WHERE dialogId like :id LIMIT 1")
    fun getDialog(id: EasterEggStep) : Flow<Dialog?>

    @Query("DELETE FROM dialogs WHERE dialogId like :id")
    suspend fun clearDialog(id : EasterEggStep)

    @Query("DELETE FROM dialogs")
    suspend fun clear()

}
