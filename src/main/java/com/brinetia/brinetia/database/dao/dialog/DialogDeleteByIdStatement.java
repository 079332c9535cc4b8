/*
 * Supplies SQL that deletes dialogs whose dialogId matches the one bound argument. Because it uses
 * LIKE, % and _ in that argument act as wildcards.
 */
package com.brinetia.brinetia.database.dao.dialog;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DialogDeleteByIdStatement extends SharedSQLiteStatement {
    public DialogDeleteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM dialogs WHERE dialogId like ?";
    }
}
