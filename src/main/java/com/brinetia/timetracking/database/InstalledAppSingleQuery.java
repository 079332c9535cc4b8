/*
 * Fetches at most one InstalledApp: the first row of the prepared query becomes an entity, and an
 * empty result yields null. Each of the ten columns is looked up by name, so column order in the
 * statement does not matter, but a missing column throws. State text is converted by
 * InstalledAppDao_Impl.stringToState. The finally block closes the cursor and returns the query to
 * Room on every path.
 */
package com.brinetia.timetracking.database;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
class InstalledAppSingleQuery implements Callable<InstalledApp> {
    public final InstalledAppDao_Impl dao;
    /**
     * Released at the end of call, so one instance serves a single execution.
     */
    public final RoomSQLiteQuery statement;

    public InstalledAppSingleQuery(final InstalledAppDao_Impl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final InstalledApp call() {
        final Cursor query = DBUtil.query(dao.__db, this.statement, false, null);
        try {
            // Indexes are resolved once before the row is read; getColumnIndexOrThrow fails fast
            // if the result lacks a column.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "pid");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "state");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "last_state_update");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "when_installed");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "day_one");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "day_seven");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "day_thirty");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "launch_count");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "last_used");
            InstalledApp installedApp;
            // moveToFirst is false for an empty cursor, which gives the null result; rows after
            // the first are never visited.
            if (query.moveToFirst()) {
                InstalledApp installedApp2;
                // A NULL pid is passed to the constructor as null rather than read with getString.
                if (!query.isNull(columnIndexOrThrow)) {
                    final String string = query.getString(columnIndexOrThrow);
                    installedApp2 = new InstalledApp(string, InstalledAppDao_Impl.stringToState(this.dao, query.getString(columnIndexOrThrow2)));
                } else {
                    final String s = null;
                    installedApp2 = new InstalledApp(s, InstalledAppDao_Impl.stringToState(this.dao, query.getString(columnIndexOrThrow2)));
                }
                // The constructor covers only pid and state, so the eight numeric columns are
                // copied through setters; launch_count is read with getInt, the rest with getLong.
                installedApp2.setLastStateUpdate(query.getLong(columnIndexOrThrow3));
                installedApp2.setWhenInstalled(query.getLong(columnIndexOrThrow4));
                installedApp2.setDayOne(query.getLong(columnIndexOrThrow5));
                installedApp2.setDaySeven(query.getLong(columnIndexOrThrow6));
                installedApp2.setDayThirty(query.getLong(columnIndexOrThrow7));
                installedApp2.setTimestamp(query.getLong(columnIndexOrThrow8));
                installedApp2.setLaunchCount(query.getInt(columnIndexOrThrow9));
                installedApp2.setLastUsed(query.getLong(columnIndexOrThrow10));
                installedApp = installedApp2;
            } else {
                installedApp = null;
            }
            return installedApp;
        } finally {
            // Closing here rather than in each branch covers the null result and a thrown
            // exception alike.
            query.close();
            this.statement.release();
        }
    }
}
