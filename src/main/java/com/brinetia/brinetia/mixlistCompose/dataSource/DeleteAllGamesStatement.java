/*
 * Supplies Room with a reusable statement that deletes every row of the games table and takes no
 * bound arguments.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DeleteAllGamesStatement extends SharedSQLiteStatement {
    public DeleteAllGamesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM games";
    }
}
