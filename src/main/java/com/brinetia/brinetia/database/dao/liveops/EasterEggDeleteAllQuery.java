package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.f0;

import unnamed.SharedSQLiteStatement;

/**
 * Empties the easterEggs table. With no WHERE clause, every row goes.
 */
class EasterEggDeleteAllQuery extends SharedSQLiteStatement {
    public EasterEggDeleteAllQuery(f0 __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM easterEggs";
    }
}
