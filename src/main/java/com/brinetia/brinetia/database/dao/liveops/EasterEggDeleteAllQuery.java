/*
 * Supplies Room with the reusable SQL that removes every row from easterEggs;
 * DeleteAllEasterEggsCallable borrows and executes it.
 */
package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class EasterEggDeleteAllQuery extends SharedSQLiteStatement {
    public EasterEggDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM easterEggs";
    }
}
