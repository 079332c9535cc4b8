/*
 * Binds a GameBadgeUpdate into an UPDATE of the game row whose offer_id matches, writing only
 * offer_id, badgesStatus and converted; every other column keeps its value. Null fields write NULL
 * rather than being skipped.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.GameBadgeUpdate;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class GameBadgeUpdateAdapter extends EntityDeletionOrUpdateAdapter<GameBadgeUpdate> {
    public GameBadgeUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT means a constraint violation stops this statement and undoes its changes. A
        // null offerId matches no row, because = NULL is never true in SQL.
        return "UPDATE OR ABORT `game` SET `offer_id` = ?,`badgesStatus` = ?,`converted` = ? WHERE `offer_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GameBadgeUpdate entity) {
        GameBadgeUpdate gameBadgeUpdate = entity;
        String offerId = gameBadgeUpdate.offerId;
        if (offerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, offerId);
        }
        Integer badgesStatus = gameBadgeUpdate.badgesStatus;
        if (badgesStatus == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, badgesStatus.intValue());
        }
        Integer converted = gameBadgeUpdate.converted;
        if (converted == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, converted.intValue());
        }
        // Same offerId as the SET value, so the key is written back unchanged.
        String whereOfferId = gameBadgeUpdate.offerId;
        if (whereOfferId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, whereOfferId);
        }
    }
}
