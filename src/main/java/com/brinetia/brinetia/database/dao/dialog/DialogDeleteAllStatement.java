/*
 * Supplies SQL that removes every row of the dialogs table, for use through
 * SharedSQLiteStatement's acquire() and release().
 */
package com.brinetia.brinetia.database.dao.dialog;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DialogDeleteAllStatement extends SharedSQLiteStatement {
    public DialogDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM dialogs";
    }
}
