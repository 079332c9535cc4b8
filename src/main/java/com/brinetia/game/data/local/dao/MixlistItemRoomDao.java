/*
 * Mixlist item DAO that owns a Converters instance. On construction it builds its insert and
 * update adapters, passing itself so they can reach converters, and it also builds the delete
 * statement.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.converter.Converters;

public final class MixlistItemRoomDao implements MixlistItemDao, GameLiveOpsEventTableDao {

    public final Converters converters = new Converters();

    public MixlistItemRoomDao(RoomDatabase roomDatabase) {
        new MixlistItemInsertAdapter(this, roomDatabase);
        new MixlistItemUpdateAdapter(this, roomDatabase);
        new MixlistItemDeleteStatement(roomDatabase);
    }
}
