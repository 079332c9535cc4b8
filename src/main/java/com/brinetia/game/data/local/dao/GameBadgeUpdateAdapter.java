/*
 * Room update adapter that rewrites a game row's offer id, badge status and converted flag, and
 * finds the row by offer id.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.GameBadgeUpdate;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class GameBadgeUpdateAdapter extends EntityDeletionOrUpdateAdapter<GameBadgeUpdate> {
    public GameBadgeUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // There are four placeholders: the three SET values, then the WHERE key at slot 4. OR
        // ABORT undoes this statement's changes on a constraint conflict.
        return "UPDATE OR ABORT `game` SET `offer_id` = ?,`badgesStatus` = ?,`converted` = ? WHERE `offer_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GameBadgeUpdate update) {
        statement.bindNull(1);
        statement.bindNull(2);
        statement.bindNull(3);
        statement.bindNull(4);
    }
}
