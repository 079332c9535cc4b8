/*
 * Binds a ReferralBoost into an INSERT OR REPLACE on the referralBoost table, so writing a row
 * whose key already exists replaces the old row.
 */
package com.brinetia.brinetia.database.dao.bonus;

import androidx.room.RoomDatabase;

import com.brinetia.common.model.models.bonus.ReferralBoost;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class ReferralBoostInsertAdapter extends EntityInsertionAdapter<ReferralBoost> {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `referralBoost` (`eventId`,`start`,`end`,`sortValue`,`inviterPayout`,`inviteePayout`,`inviteEventType`,`inviteEventValue`) VALUES (?,?,?,?,?,?,?,?)";
    }
    public ReferralBoostInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final void bind(SupportSQLiteStatement stmt, ReferralBoost value) {
        // Slots 1 to 8 follow the column list in createQuery. Only slots 1 and 7 are text and may
        // be NULL; the rest are bound from primitive getters.
        if (value.b() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.b());
        }
        stmt.bindLong(2, value.h());
        stmt.bindLong(3, value.a());
        stmt.bindDouble(4, value.g());
        stmt.bindLong(5, value.f());
        stmt.bindLong(6, value.e());
        if (value.c() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.c());
        }
        stmt.bindLong(8, value.d());
    }
}
