/*
 * Supplies a reusable statement that removes every row of the dialog table each time it is
 * executed.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class DialogDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM dialog";
    }

    public DialogDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
