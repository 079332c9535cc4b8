/*
 * Binds a GameXpUpdate into an UPDATE of the game row matched by offer_id. It rewrites XP, level,
 * unlockTime, lpl, maxGameLevel and unitsRewardedAtLevelUp and leaves every other column as
 * stored. Bind indices follow the SET list, then the WHERE value.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.GameXpUpdate;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class GameXpUpdateAdapter extends EntityDeletionOrUpdateAdapter<GameXpUpdate> {
    public GameXpUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure abort and undo only this statement. offer_id is set
        // to the same value it is matched on, so the key never changes.
        return "UPDATE OR ABORT `game` SET `offer_id` = ?,`game_xp` = ?,`game_xp_for_level` = ?,`game_level` = ?,`unlockTime` = ?,`lpl` = ?,`maxGameLevel` = ?,`unitsRewardedAtLevelUp` = ? WHERE `offer_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GameXpUpdate entity) {
        GameXpUpdate gameXpUpdate = entity;
        String offerId = gameXpUpdate.offerId;
        if (offerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, offerId);
        }
        // These three are bound without a null check, so the update always writes numbers to
        // game_xp, game_xp_for_level and game_level.
        statement.bindLong(2, gameXpUpdate.gameXp);
        statement.bindLong(3, gameXpUpdate.gameXpForLevel);
        statement.bindLong(4, gameXpUpdate.gameLevel);
        // A null here writes NULL rather than keeping the old value; for example, a null
        // unlockTime clears the stored one.
        Long unlockTime = gameXpUpdate.unlockTime;
        if (unlockTime == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, unlockTime);
        }
        Long lpl = gameXpUpdate.lpl;
        if (lpl == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, lpl);
        }
        Integer maxGameLevel = gameXpUpdate.maxGameLevel;
        if (maxGameLevel == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, maxGameLevel.intValue());
        }
        Integer unitsRewardedAtLevelUp = gameXpUpdate.unitsRewardedAtLevelUp;
        if (unitsRewardedAtLevelUp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, unitsRewardedAtLevelUp.intValue());
        }
        // A null offerId binds NULL in the WHERE, which no row equals, so nothing is updated.
        String whereOfferId = gameXpUpdate.offerId;
        if (whereOfferId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, whereOfferId);
        }
    }
}
