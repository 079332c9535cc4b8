/*
 * Supplies Room with a reusable statement that removes every row of the mixlistItems table; it
 * needs no bound arguments at all.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DeleteAllMixlistItemsStatement extends SharedSQLiteStatement {
    public DeleteAllMixlistItemsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM mixlistItems";
    }
}
