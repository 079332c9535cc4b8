/*
 * Room shared statement whose SQL empties the whole campaign table; it has no placeholders, so
 * nothing needs binding before it runs.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class CampaignDeleteStatement extends SharedSQLiteStatement {
    public CampaignDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM campaign";
    }
}
