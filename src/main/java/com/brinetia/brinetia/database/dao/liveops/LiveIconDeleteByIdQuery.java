/*
 * Reusable delete for liveIcons rows whose iconId matches the bound text by LIKE, where % and _
 * act as wildcards.
 */
package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class LiveIconDeleteByIdQuery extends SharedSQLiteStatement {
    public LiveIconDeleteByIdQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM liveIcons WHERE iconId like ?";
    }
}
