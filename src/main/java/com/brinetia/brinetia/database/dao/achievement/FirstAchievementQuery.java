/*
 * Runs a prepared query and maps only its first row to a GameAchievement, returning null when the
 * result is empty. Columns are found by name, so the query's select order does not matter, but all
 * twelve names must be present. The cursor and the query are both released in finally. That makes
 * each instance single-use, unlike the list callables, which keep their query until finalize.
 */
package com.brinetia.brinetia.database.dao.achievement;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class FirstAchievementQuery implements Callable<GameAchievement> {
    public final RoomSQLiteQuery query;
    public final AchievementDaoImpl dao;

    @Override
    public final GameAchievement call() {
        // No cancellation signal is passed, so the read runs to completion once started.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Every index is looked up before checking for a row, so a query missing a column
            // throws even when it would return no rows.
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
            final GameAchievement gameAchievement;
            // moveToFirst is false on an empty cursor, which selects the null branch. Rows beyond
            // the first are ignored; for example, three matches still yield only the first.
            if (cursor.moveToFirst()) {
                final String achievementId;
                // Text columns get an explicit isNull check, so SQL NULL becomes Java null.
                if (cursor.isNull(columnIndexOrThrow)) {
                    achievementId = null;
                } else {
                    achievementId = cursor.getString(columnIndexOrThrow);
                }
                final String pid;
                if (cursor.isNull(columnIndexOrThrow2)) {
                    pid = null;
                } else {
                    pid = cursor.getString(columnIndexOrThrow2);
                }
                final String icon;
                if (cursor.isNull(columnIndexOrThrow3)) {
                    icon = null;
                } else {
                    icon = cursor.getString(columnIndexOrThrow3);
                }
                final String completedIcon;
                if (cursor.isNull(columnIndexOrThrow4)) {
                    completedIcon = null;
                } else {
                    completedIcon = cursor.getString(columnIndexOrThrow4);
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
                // The numeric columns have no null check because they feed primitive constructor
                // parameters.
                final double progress = cursor.getDouble(columnIndexOrThrow7);
                final double goal = cursor.getDouble(columnIndexOrThrow8);
                // The payout column is read into credits and passed in the constructor's payout
                // position.
                final int credits = cursor.getInt(columnIndexOrThrow9);
                final int pxp = cursor.getInt(columnIndexOrThrow10);
                final int state = cursor.getInt(columnIndexOrThrow11);
                final int rank = cursor.getInt(columnIndexOrThrow12);
                gameAchievement = new GameAchievement(
                        achievementId,
                        pid,
                        icon,
                        completedIcon,
                        description,
                        type,
                        progress,
                        goal,
                        credits,
                        pxp,
                        state,
                        rank);
            } else {
                // Returning null rather than throwing lets callers treat a missing achievement as
                // an ordinary outcome.
                gameAchievement = null;
            }
            return gameAchievement;
        } finally {
            // Both resources are freed in finally whatever path is taken, including a throw from a
            // column lookup.
            cursor.close();
            query.release();
        }
    }
    public FirstAchievementQuery(AchievementDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
