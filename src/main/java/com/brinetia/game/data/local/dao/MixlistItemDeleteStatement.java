/*
 * Room shared statement that removes all rows from the mixlist_item table, with nothing to bind
 * before it runs.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class MixlistItemDeleteStatement extends SharedSQLiteStatement {
    public MixlistItemDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM mixlist_item";
    }
}
