/*
 * Maps every row of a prepared InstalledApp query into a list, in cursor order, and returns an
 * empty list when there are no rows.
 */
package com.brinetia.timetracking.database;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
class InstalledAppListQuery implements Callable<List<InstalledApp>> {
    public final InstalledAppDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public InstalledAppListQuery(final InstalledAppDao_Impl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<InstalledApp> call() {
        final Cursor query = DBUtil.query(dao.__db, this.statement, false, null);
        try {
            // Sized from the cursor's row count so the list does not need to grow while it is
            // filled.
            final ArrayList list = new ArrayList<InstalledApp>(query.getCount());
            while (query.moveToNext()) {
                // Columns are read by position, not by name, so the statement must select them in
                // table order: pid, state, last_state_update, when_installed, day_one, day_seven,
                // day_thirty, timestamp, launch_count, last_used. A NULL pid becomes null.
                final InstalledApp installedApp = new InstalledApp(query.isNull(0) ? null : query.getString(0), InstalledAppDao_Impl.stringToState(this.dao, query.getString(1)));
                installedApp.setLastStateUpdate(query.getLong(2));
                installedApp.setWhenInstalled(query.getLong(3));
                installedApp.setDayOne(query.getLong(4));
                installedApp.setDaySeven(query.getLong(5));
                installedApp.setDayThirty(query.getLong(6));
                installedApp.setTimestamp(query.getLong(7));
                installedApp.setLaunchCount(query.getInt(8));
                installedApp.setLastUsed(query.getLong(9));
                list.add(installedApp);
            }
            return list;
        } finally {
            // Closes the cursor and releases the query back to Room even if mapping throws.
            query.close();
            this.statement.release();
        }
    }
}
