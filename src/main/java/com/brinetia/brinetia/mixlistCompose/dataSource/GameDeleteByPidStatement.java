package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * The pid is matched with LIKE, so `%` and `_` in the bound value act as wildcards and can delete
 * more than one game.
 */
class GameDeleteByPidStatement extends SharedSQLiteStatement {
    public GameDeleteByPidStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM games WHERE pid like ?";
    }
}
