package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

/**
 * Game badge update DAO built on the badge update statement for the same database.
 */
public final class GameBadgeUpdateRoomDao implements GameBadgeUpdateDao {

    public GameBadgeUpdateRoomDao(RoomDatabase database) {
        new GameBadgeUpdateAdapter(database);
    }
}
