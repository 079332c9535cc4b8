package com.brinetia.brinetia.database.dao.dialog

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.brinetia.brinetia.model.models.liveops.Dialog
import unnamed.DialogApi
import unnamed.EasterEggStep
import unnamed.EntityDeletionAdapter
import unnamed.EntityInsertionAdapter2
import unnamed.Flow
import unnamed.PooledStatementBindings

class DialogDaoImpl(val database: RoomDatabase) : DialogApi {

    val insertionAdapter: EntityInsertionAdapter2
    val deletionAdapter: EntityDeletionAdapter
    val updateAdapter: EntityDeletionAdapter

    init {
        insertionAdapter = DialogInsertionAdapter(this, database)
        deletionAdapter = DialogDeleteByIdStatement(database)
        updateAdapter = DialogDeleteAllStatement(database)
    }

    override fun observeDialogs(v: EasterEggStep?): Flow<Any> {
        // dialogId is matched with LIKE against the enum's text. A null step binds NULL, so no row
        // matches.
        val selectDialog = PooledStatementBindings.obtain(1, "SELECT * FROM dialogs WHERE dialogId like ? LIMIT 1")
        if (v == null) {
            selectDialog.bindNull(1)
        } else {
            selectDialog.bindString(1, dialogIdToString(v))
        }
        return CoroutinesRoom.createFlow(database, false,
            arrayOf<String>("dialogs"),
            QueryDialogCallable(this, selectDialog))
    }

    override suspend fun fetchDialog(): Any? {
        return CoroutinesRoom.b(database, ClearDialogsCallable(this))
    }


    override suspend fun saveDialog(dialog: Dialog): Any? {
        return CoroutinesRoom.b(database, InsertDialogCallable(this, dialog))
    }

    override suspend fun dismissDialog(v: EasterEggStep?): Any? {
        return CoroutinesRoom.b(database, UpdateDialogTypeCallable(this, v))
    }


    companion object {

        /**
         * These strings must equal the stored dialogId values, or observeDialogs matches nothing.
         * Null maps to null.
         */
        fun dialogIdToString(v: EasterEggStep?): String? {
            if(v == null) {
                return null
            }
            // Any other EasterEggStep throws IllegalArgumentException, so each new step needs its
            // own case here.
            return when(v) {
                EasterEggStep.IncompleteEasterEgg -> "IncompleteEasterEgg"
                EasterEggStep.ExplanationDialog -> "ExplanationDialog"
                EasterEggStep.CompleteEasterEgg -> "CompleteEasterEgg"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + v)
            }
        }

    }

}
