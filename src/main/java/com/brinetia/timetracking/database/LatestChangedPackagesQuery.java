/*
 * Reads the newest changed_packages row selected by ChangedPackagesDao_Impl.getLatest and rebuilds
 * it as a ChangedPackages, or returns null when the table is empty.
 */
package com.brinetia.timetracking.database;

import android.database.Cursor;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.brinetia.common.database.converter.Converters;

class LatestChangedPackagesQuery implements Callable<ChangedPackages> {
    public final ChangedPackagesDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public LatestChangedPackagesQuery(final ChangedPackagesDao_Impl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final ChangedPackages call() {
        final Cursor query = DBUtil.query(dao.__db, this.statement, false, null);
        try {
            ChangedPackages changedPackages;
            if (query.moveToFirst()) {
                // Columns are read by position from getLatest's SELECT: 0 is sequence_number, 1 is
                // changed_packages, 2 is request_time. The constructor takes sequence number,
                // request time, then the list decoded by Converters, which receives null for a
                // NULL text column.
                changedPackages = new ChangedPackages(query.getInt(0), query.getLong(2), (java.util.List) Converters.INSTANCE.stringsToListOfStrings(query.isNull(1) ? null : query.getString(1)));
            } else {
                changedPackages = null;
            }
            return changedPackages;
        } finally {
            // The cursor is closed and the query released on every path, exceptions included.
            query.close();
            this.statement.release();
        }
    }
}
