/*
 * Binds a WelcomeBonus into an INSERT OR ABORT on the welcomeBonus table, so a constraint conflict
 * makes the insert throw instead of replacing a row.
 */
package com.brinetia.brinetia.database.dao.bonus;

import androidx.room.RoomDatabase;

import com.brinetia.common.model.models.bonus.WelcomeBonus;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class WelcomeBonusInsertAdapter extends EntityInsertionAdapter<WelcomeBonus> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and keeps any other value; for example, 0 is
        // stored as NULL while 7 is stored as 7.
        return "INSERT OR ABORT INTO `welcomeBonus` (`hostApp`,`hostAppTitle`,`credits`,`imageUrl`,`type`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }
    public WelcomeBonusInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final void bind(SupportSQLiteStatement stmt, WelcomeBonus value) {
        // Slots follow the column list: four nullable text fields bound as NULL when absent, one
        // long for credits, and the id last.
        if (value.b() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.b());
        }
        if (value.c() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.c());
        }
        stmt.bindLong(3, value.a());
        if (value.e() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.e());
        }
        if (value.f() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.f());
        }
        stmt.bindLong(6, value.d());
    }
}
