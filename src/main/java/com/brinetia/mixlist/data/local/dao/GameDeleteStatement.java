/*
 * Provides a reusable shared statement that removes every row from the game table, with no
 * arguments.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class GameDeleteStatement extends SharedSQLiteStatement {
    public GameDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM game";
    }
}
