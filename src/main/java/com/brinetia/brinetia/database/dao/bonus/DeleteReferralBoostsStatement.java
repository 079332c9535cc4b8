/*
 * Shared Room statement that removes every referralBoost row. It takes no parameters, so nothing
 * is bound before executing.
 */
package com.brinetia.brinetia.database.dao.bonus;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class DeleteReferralBoostsStatement extends SharedSQLiteStatement {
    public DeleteReferralBoostsStatement(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM referralBoost";
    }
}
