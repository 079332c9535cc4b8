/*
 * Shared statement that deletes every row of the navigation table; Room compiles the SQL returned
 * by createQuery once and reuses it.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class NavigationDeleteAllQuery extends SharedSQLiteStatement {
    public NavigationDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM navigation";
    }
}
