/*
 * A shared statement that empties the game_liveops_event table. Room reuses one compiled copy
 * between its acquire and release calls.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class GameLiveOpsEventDeleteAdapter extends SharedSQLiteStatement {
    public GameLiveOpsEventDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM game_liveops_event";
    }
}
