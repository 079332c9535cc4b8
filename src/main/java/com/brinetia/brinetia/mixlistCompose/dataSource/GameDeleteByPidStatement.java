package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * The pid is matched exactly, so `%` and `_` in the bound value are plain characters and only the
 * game with that pid is deleted.
 */
class GameDeleteByPidStatement extends SharedSQLiteStatement {
    public GameDeleteByPidStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM games WHERE pid = ?";
    }
}
