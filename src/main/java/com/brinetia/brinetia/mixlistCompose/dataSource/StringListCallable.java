/*
 * Runs a Room query against the database of a MixlistDaoImpl and gathers every row's first column
 * into a list. The cursor is closed and the query released in finally, so each instance runs once.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

// Collects the first column of every row of the query as strings.
class StringListCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final MixlistDaoImpl roomDatabase;

    public StringListCallable(MixlistDaoImpl roomDatabase, RoomSQLiteQuery roomSqlQuery) {
        this.roomDatabase = roomDatabase;
        this.statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursorQuery = DBUtil.query(this.roomDatabase.database, this.statement, false);
        try {
            // The list is sized to the row count up front, so adding the values never grows it.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // A NULL value becomes a null element, so the list can contain nulls and always
                // has one entry per row.
                arrayList.add(cursorQuery.isNull(0) ? null : cursorQuery.getString(0));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            this.statement.release();
        }
    }
}
