/*
 * Sets up the live-ops event insert adapter and delete statement on the given Room database during
 * construction.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;


public final class LiveOpsEventRoomDao implements LiveOpsEventDao, GameXpUpdateDao {

    public LiveOpsEventRoomDao(RoomDatabase database) {
        new LiveOpsEventInsertAdapter(database);
        new LiveOpsEventDeleteStatement(database);
    }
}
