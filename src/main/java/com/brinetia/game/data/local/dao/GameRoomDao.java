/*
 * Builds the game insert adapter, the XP and badge update adapters, and the game delete statement
 * over one Room database.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;


public final class GameRoomDao implements GameDao {

    public GameRoomDao(RoomDatabase database) {
        new GameInsertAdapter(database);
        new GameXpUpdateAdapter(database);
        new GameBadgeUpdateAdapter(database);
        new GameDeleteStatement(database);
    }
}
