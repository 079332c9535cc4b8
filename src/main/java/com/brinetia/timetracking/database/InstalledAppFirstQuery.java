/*
 * Runs a prepared InstalledApp query and maps its first row to an InstalledApp, or returns null if
 * there are no rows. Columns are located by name, so the query may select them in any order but
 * must include all ten. The state text is turned back into a state value by
 * InstalledAppDao_Impl.stringToState. The cursor and query are released whether mapping succeeds
 * or throws.
 */
package com.brinetia.timetracking.database;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
class InstalledAppFirstQuery implements Callable<InstalledApp> {
    public final InstalledAppDao_Impl dao;
    /**
     * call releases this query back to Room's pool, so each instance serves a single call.
     */
    public final RoomSQLiteQuery statement;

    public InstalledAppFirstQuery(final InstalledAppDao_Impl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final InstalledApp call() {
        final Cursor query = DBUtil.query(dao.__db, this.statement, false, null);
        try {
            // Throws if a column is missing from the result, instead of reading a wrong index
            // later.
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
            // Only the first row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                InstalledApp installedApp2;
                // pid is read only when it is not NULL and is passed as null otherwise.
                if (!query.isNull(columnIndexOrThrow)) {
                    final String string = query.getString(columnIndexOrThrow);
                    installedApp2 = new InstalledApp(string, InstalledAppDao_Impl.stringToState(this.dao, query.getString(columnIndexOrThrow2)));
                } else {
                    final String s = null;
                    installedApp2 = new InstalledApp(s, InstalledAppDao_Impl.stringToState(this.dao, query.getString(columnIndexOrThrow2)));
                }
                // The remaining fields are set after construction because the constructor takes
                // only pid and state; launch_count is read as an int, the others as longs.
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
            // Runs on success and on exception alike, so the cursor is closed and the query
            // returned in both cases.
            query.close();
            this.statement.release();
        }
    }
}
