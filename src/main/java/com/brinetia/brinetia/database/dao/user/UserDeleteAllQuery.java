/*
 * A shared statement that deletes every row of the user table; Room compiles it once and lends it
 * out through acquire and release.
 */
package com.brinetia.brinetia.database.dao.user;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class UserDeleteAllQuery extends SharedSQLiteStatement {
    public UserDeleteAllQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user";
    }
}
