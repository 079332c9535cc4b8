package com.brinetia.brinetia.database.dao.dialog;

import androidx.room.RoomDatabase;

import unnamed.SharedSQLiteStatement;

/**
 * Deletes every dialog row. There is no WHERE clause.
 */
class DialogDeleteAllStatement extends SharedSQLiteStatement {
    public DialogDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM dialogs";
    }
}
