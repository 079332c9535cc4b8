/*
 * Shared Room statement for deleting achievements by pid. LIKE treats % and _ in the bound value
 * as wildcards and ignores ASCII case.
 */
package com.brinetia.brinetia.database.dao.achievement;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DeleteAchievementsByPidStatement extends SharedSQLiteStatement {
    public DeleteAchievementsByPidStatement(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM gameAchievements WHERE pid like ?";
    }
}
