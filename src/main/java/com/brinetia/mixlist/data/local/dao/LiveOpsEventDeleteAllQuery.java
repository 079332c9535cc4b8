/*
 * Supplies a reusable statement that deletes every row of liveops_event each time it is executed.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class LiveOpsEventDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM liveops_event";
    }

    public LiveOpsEventDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
