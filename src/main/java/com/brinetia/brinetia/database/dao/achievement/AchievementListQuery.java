/*
 * Callable that runs a prepared achievements query and turns each cursor row into a
 * GameAchievement, returning them as a list. Columns are read by fixed position 0 to 11, so the
 * query must select achievementId, pid, icon, completedIcon, description, type, progress, goal,
 * payout, pxp, state and rank in that order. The query stays acquired across calls and is freed
 * only in finalize.
 */
package com.brinetia.brinetia.database.dao.achievement;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class AchievementListQuery implements Callable<List<GameAchievement>> {
    public final RoomSQLiteQuery query;
    public final AchievementDaoImpl dao;

    @Override
    public final List<GameAchievement> call() {
        // The cursor is opened without a cancellation signal and is closed in the finally block
        // even when a read throws.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Sizing the list to the row count avoids regrowth. An empty result yields an empty
            // list, never null.
            final List<GameAchievement> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String achievementId;
                if (cursor.isNull(0)) {
                    achievementId = null;
                } else {
                    achievementId = cursor.getString(0);
                }
                final String pid;
                if (cursor.isNull(1)) {
                    pid = null;
                } else {
                    pid = cursor.getString(1);
                }
                final String icon;
                if (cursor.isNull(2)) {
                    icon = null;
                } else {
                    icon = cursor.getString(2);
                }
                final String completedIcon;
                if (cursor.isNull(3)) {
                    completedIcon = null;
                } else {
                    completedIcon = cursor.getString(3);
                }
                final String description;
                if (cursor.isNull(4)) {
                    description = null;
                } else {
                    description = cursor.getString(4);
                }
                final String type;
                if (cursor.isNull(5)) {
                    type = null;
                } else {
                    type = cursor.getString(5);
                }
                // Numeric columns go straight into primitives with no null check, matching the
                // constructor's primitive parameters.
                final double progress = cursor.getDouble(6);
                final double goal = cursor.getDouble(7);
                final int payout = cursor.getInt(8);
                final int pxp = cursor.getInt(9);
                final int state = cursor.getInt(10);
                final int rank = cursor.getInt(11);
                list.add(new GameAchievement(achievementId, pid, icon, completedIcon, description, type, progress, goal, payout, pxp, state, rank));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
    public AchievementListQuery(AchievementDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    /**
     * call never releases the query, which lets the same callable run again for each re-query. The
     * release waits until this object is garbage collected.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
