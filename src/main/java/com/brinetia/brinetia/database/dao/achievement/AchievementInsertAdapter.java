package com.brinetia.brinetia.database.dao.achievement;

import androidx.room.RoomDatabase;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import unnamed.EntityInsertionAdapter;
import unnamed.SupportSQLiteStatement;

/**
 * Writes a GameAchievement into twelve placeholders; the bind index order must match the column
 * list in createQuery.
 */
class AchievementInsertAdapter extends EntityInsertionAdapter<GameAchievement> {
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites an existing row whose key conflicts, so reinserting an
        // achievement updates it instead of failing.
        return "INSERT OR REPLACE INTO `gameAchievements` (`achievementId`,`pid`,`icon`,`completedIcon`,`description`,`type`,`progress`,`goal`,`payout`,`pxp`,`state`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    public AchievementInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final void bind(SupportSQLiteStatement stmt, GameAchievement value) {
        if (value.b() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.b());
        }
        if (value.h() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.h());
        }
        if (value.f() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.f());
        }
        if (value.c() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.c());
        }
        if (value.d() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.d());
        }
        if (value.l() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.l());
        }
        stmt.bindDouble(7, value.K1());
        stmt.bindDouble(8, value.e());
        // The ints widen to long without loss.
        stmt.bindLong(9, value.g());
        stmt.bindLong(10, value.j());
        stmt.bindLong(11, value.i());
        stmt.bindLong(12, value.k());
    }
}
