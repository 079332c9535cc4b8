package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * The id is matched with LIKE, so wildcard characters in the bound value can match and delete
 * several items.
 */
class MixlistItemDeleteByIdStatement extends SharedSQLiteStatement {
    public MixlistItemDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM mixlistItems WHERE mixlistItemId like ?";
    }
}
