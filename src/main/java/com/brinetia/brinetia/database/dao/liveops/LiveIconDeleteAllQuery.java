package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.f0;

import unnamed.SharedSQLiteStatement;

/**
 * Removes every liveIcons row.
 */
class LiveIconDeleteAllQuery extends SharedSQLiteStatement {
    public LiveIconDeleteAllQuery(f0 __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM liveIcons";
    }
}
