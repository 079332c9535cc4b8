/*
 * Room shared statement that clears every row of the liveops_event table; it binds no parameters
 * before running.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class LiveOpsEventDeleteStatement extends SharedSQLiteStatement {
    public LiveOpsEventDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM liveops_event";
    }
}
