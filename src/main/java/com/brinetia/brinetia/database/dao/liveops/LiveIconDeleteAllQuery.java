/*
 * Holds the reusable SQL that removes every row from liveIcons; Room compiles it once and shares
 * it between callers that acquire it.
 */
package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class LiveIconDeleteAllQuery extends SharedSQLiteStatement {
    public LiveIconDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM liveIcons";
    }
}
