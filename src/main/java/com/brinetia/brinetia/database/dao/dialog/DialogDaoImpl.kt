/*
 * Room DAO for the dialogs table, keyed by an EasterEggStep that is stored as its text name.
 * getDialog returns a Flow that requeries whenever dialogs changes. insert, clear and clearDialog
 * run write callables with inTransaction true. These use the adapter and statements built once in
 * init, which the helper callables reach through this.
 */
package com.brinetia.brinetia.database.dao.dialog

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.brinetia.brinetia.model.models.liveops.Dialog
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import unnamed.EasterEggStep
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomSQLiteQuery

class DialogDaoImpl(@JvmField val database: RoomDatabase) : DialogDao {

    @JvmField val insertionAdapter: EntityInsertionAdapter<Dialog>
    @JvmField val updateTypeStatement: SharedSQLiteStatement
    @JvmField val clearStatement: SharedSQLiteStatement

    init {
        insertionAdapter = DialogInsertionAdapter(this, database)
        updateTypeStatement = DialogDeleteByIdStatement(database)
        clearStatement = DialogDeleteAllStatement(database)
    }

    override fun getDialog(id: EasterEggStep): Flow<Dialog?> {
        // dialogId is matched with LIKE against the enum's text.
        val selectDialog = RoomSQLiteQuery.acquire("SELECT * FROM dialogs WHERE dialogId like ? LIMIT 1", 1)
        // dialogTypeToString returns null only for a null argument, so the !! here never fails. An
        // unlisted enum value throws IllegalArgumentException instead.
        selectDialog.bindString(1, dialogTypeToString(id)!!)
        return CoroutinesRoom.createFlow(database, false,
            arrayOf<String>("dialogs"),
            QueryDialogCallable(this, selectDialog)) as Flow<Dialog?>
    }

    override suspend fun clear() {
        CoroutinesRoom.execute(database, true, ClearDialogsCallable(this))
    }


    override suspend fun insert(icon: Dialog): Long {
        // The cast assumes InsertDialogCallable yields a Long.
        return CoroutinesRoom.execute(database, true, InsertDialogCallable(this, icon)) as Long
    }

    override suspend fun clearDialog(id: EasterEggStep) {
        CoroutinesRoom.execute(database, true, UpdateDialogTypeCallable(this, id))
    }


    companion object {

        @JvmStatic
        fun dialogTypeToString(v: EasterEggStep?): String? {
            if(v == null) {
                return null
            }
            return when(v) {
                EasterEggStep.IncompleteEasterEgg -> "IncompleteEasterEgg"
                EasterEggStep.ExplanationDialog -> "ExplanationDialog"
                EasterEggStep.CompleteEasterEgg -> "CompleteEasterEgg"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + v)
            }
        }

    }

}
