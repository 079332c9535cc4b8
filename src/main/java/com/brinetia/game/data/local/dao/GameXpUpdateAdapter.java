/*
 * Room update adapter that rewrites a game row's level-progress columns (xp, level, unlock time
 * and related fields) and finds the row by offer id; all other columns stay untouched.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.GameXpUpdate;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class GameXpUpdateAdapter extends EntityDeletionOrUpdateAdapter<GameXpUpdate> {
    public GameXpUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The eight SET values fill slots 1 to 8, and the WHERE offer_id key is slot 9.
        return "UPDATE OR ABORT `game` SET `offer_id` = ?,`game_xp` = ?,`game_xp_for_level` = ?,`game_level` = ?,`unlockTime` = ?,`lpl` = ?,`maxGameLevel` = ?,`unitsRewardedAtLevelUp` = ? WHERE `offer_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GameXpUpdate update) {
        statement.bindNull(1);
        // Slots 2 to 4 (game_xp, game_xp_for_level and game_level) take longs.
        statement.bindLong(2, 0);
        statement.bindLong(3, 0);
        statement.bindLong(4, 0);
        statement.bindNull(5);
        statement.bindNull(6);
        statement.bindNull(7);
        statement.bindNull(8);
        statement.bindNull(9);
    }
}
