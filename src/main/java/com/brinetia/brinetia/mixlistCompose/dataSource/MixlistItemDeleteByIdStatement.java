package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * The id is matched exactly, so only the item with the bound id is deleted.
 */
class MixlistItemDeleteByIdStatement extends SharedSQLiteStatement {
    public MixlistItemDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM mixlistItems WHERE mixlistItemId = ?";
    }
}
