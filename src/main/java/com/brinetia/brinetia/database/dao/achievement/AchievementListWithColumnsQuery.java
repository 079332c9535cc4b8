/*
 * Callable that runs a prepared achievements query and builds a GameAchievement list, locating
 * each of the twelve columns by name rather than by position. Because lookups are by name, the
 * query may select the columns in any order or add extras, but each named column must be present.
 * Like the positional variant, it leaves the query acquired after call and releases it in
 * finalize, so one instance can be executed repeatedly.
 */
package com.brinetia.brinetia.database.dao.achievement;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class AchievementListWithColumnsQuery implements Callable<List<GameAchievement>> {
    public final RoomSQLiteQuery query;
    public final AchievementDaoImpl dao;
    /**
     * Releasing here instead of in call keeps the RoomSQLiteQuery usable for every later call.
     * Once released, it goes back to Room's shared pool and must not be run again.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final List<GameAchievement> call() {
        // Passing null as the cancellation signal means the read cannot be cancelled partway. The
        // cursor is closed in finally.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indices are resolved once before the loop, so each row uses cheap positional reads.
            // A missing column throws here, before any row is read; for example, a query lacking
            // rank fails on the twelfth lookup.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "achievementId");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "completedIcon");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "goal");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "payout");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "pxp");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            // The list is presized to the row count, and zero rows give an empty list.
            final List<GameAchievement> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String achievementId;
                // Each text column is tested with isNull before reading, so SQL NULL maps to Java
                // null explicitly.
                if (cursor.isNull(columnIndexOrThrow)) {
                    achievementId = null;
                } else {
                    achievementId = cursor.getString(columnIndexOrThrow);
                }
                final String columnPid;
                if (cursor.isNull(columnIndexOrThrow2)) {
                    columnPid = null;
                } else {
                    columnPid = cursor.getString(columnIndexOrThrow2);
                }
                final String iconUrl;
                if (cursor.isNull(columnIndexOrThrow3)) {
                    iconUrl = null;
                } else {
                    iconUrl = cursor.getString(columnIndexOrThrow3);
                }
                final String completedIconUrl;
                if (cursor.isNull(columnIndexOrThrow4)) {
                    completedIconUrl = null;
                } else {
                    completedIconUrl = cursor.getString(columnIndexOrThrow4);
                }
                final String description;
                if (cursor.isNull(columnIndexOrThrow5)) {
                    description = null;
                } else {
                    description = cursor.getString(columnIndexOrThrow5);
                }
                final String type;
                if (cursor.isNull(columnIndexOrThrow6)) {
                    type = null;
                } else {
                    type = cursor.getString(columnIndexOrThrow6);
                }
                // progress and goal are read as doubles and the four counters as ints. These
                // primitives get no null check, so their columns are expected to hold values.
                final double progress = cursor.getDouble(columnIndexOrThrow7);
                final double goal = cursor.getDouble(columnIndexOrThrow8);
                final int payoutCredits = cursor.getInt(columnIndexOrThrow9);
                final int pxp = cursor.getInt(columnIndexOrThrow10);
                final int state = cursor.getInt(columnIndexOrThrow11);
                final int rank = cursor.getInt(columnIndexOrThrow12);
                // Arguments are passed in the constructor's order, which matches the insert
                // adapter's column order.
                list.add(new GameAchievement(
                        achievementId,
                        columnPid,
                        iconUrl,
                        completedIconUrl,
                        description,
                        type,
                        progress,
                        goal,
                        payoutCredits,
                        pxp,
                        state,
                        rank)
                );
            }
            return list;
        } finally {
            cursor.close();
        }
    }
    public AchievementListWithColumnsQuery(AchievementDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
