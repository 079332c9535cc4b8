package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import unnamed.LiveOpsEventDao;

/**
 * LiveOps event DAO built on the insert and delete statements for the same database.
 */
public final class LiveOpsEventRoomDao implements LiveOpsEventDao {

    public LiveOpsEventRoomDao(RoomDatabase database) {
        new LiveOpsEventInsertAdapter(database);
        new LiveOpsEventDeleteStatement(database);
    }
}
