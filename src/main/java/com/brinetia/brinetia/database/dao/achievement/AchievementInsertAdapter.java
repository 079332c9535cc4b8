/*
 * Turns a GameAchievement into one row of the gameAchievements table for Room's insertion adapter.
 * createQuery supplies an upsert with twelve placeholders, and bind fills them from the object's
 * getters. The bound slots follow the column list in order, so the two must change together.
 */
package com.brinetia.brinetia.database.dao.achievement;

import androidx.room.RoomDatabase;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class AchievementInsertAdapter extends EntityInsertionAdapter<GameAchievement> {
    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a key or unique constraint is removed and
        // the new one is written in its place, so inserting an achievement again overwrites it.
        return "INSERT OR REPLACE INTO `gameAchievements` (`achievementId`,`pid`,`icon`,`completedIcon`,`description`,`type`,`progress`,`goal`,`payout`,`pxp`,`state`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    public AchievementInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final void bind(SupportSQLiteStatement stmt, GameAchievement value) {
        // Nullable text getters are bound as SQL NULL when absent. Note the mapping: getDesc fills
        // description and getRewardType fills type.
        if (value.getAchievementId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getAchievementId());
        }
        if (value.getPid() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPid());
        }
        if (value.getIcon() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getIcon());
        }
        if (value.getCompletedIcon() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getCompletedIcon());
        }
        if (value.getDesc() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getDesc());
        }
        if (value.getRewardType() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getRewardType());
        }
        stmt.bindDouble(7, value.getProgress());
        stmt.bindDouble(8, value.getGoal());
        stmt.bindLong(9, value.getPayout());
        stmt.bindLong(10, value.getPxp());
        // getProgressState is written to the state column.
        stmt.bindLong(11, value.getProgressState());
        stmt.bindLong(12, value.getRank());
    }
}
