/*
 * Room shared statement that deletes every row from the dialog table; the query takes no arguments
 * to bind.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class DialogDeleteStatement extends SharedSQLiteStatement {
    public DialogDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM dialog";
    }
}
