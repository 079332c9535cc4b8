/*
 * Shared Room statement that empties the gameAchievements table; with no WHERE clause and no
 * parameters, every row is removed.
 */
package com.brinetia.brinetia.database.dao.achievement;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DeleteAllAchievementsStatement extends SharedSQLiteStatement {
    public DeleteAllAchievementsStatement(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM gameAchievements";
    }
}
