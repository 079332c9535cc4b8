/*
 * Shared Room statement that removes all welcomeBonus rows. It is compiled once and reused by each
 * clear call that acquires it.
 */
package com.brinetia.brinetia.database.dao.bonus;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DeleteWelcomeBonusStatement extends SharedSQLiteStatement {
    public DeleteWelcomeBonusStatement(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM welcomeBonus";
    }
}
