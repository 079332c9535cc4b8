/*
 * Room shared statement that deletes every row of the navigation table and takes no bound
 * parameters.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class NavigationDeleteStatement extends SharedSQLiteStatement {
    public NavigationDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM navigation";
    }
}
