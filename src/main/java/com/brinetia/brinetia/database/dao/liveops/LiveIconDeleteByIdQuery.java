package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.f0;

import unnamed.SharedSQLiteStatement;

/**
 * Uses LIKE, so % and _ in the bound id act as wildcards, and ASCII case is ignored.
 */
class LiveIconDeleteByIdQuery extends SharedSQLiteStatement {
    public LiveIconDeleteByIdQuery(f0 __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM liveIcons WHERE iconId like ?";
    }
}
