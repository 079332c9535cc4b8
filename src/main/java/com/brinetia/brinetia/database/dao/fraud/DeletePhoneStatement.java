/*
 * Supplies SQL that removes every row of the phone table, for use through SharedSQLiteStatement's
 * acquire() and release().
 */
package com.brinetia.brinetia.database.dao.fraud;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DeletePhoneStatement extends SharedSQLiteStatement {
    public DeletePhoneStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM phone";
    }
}
