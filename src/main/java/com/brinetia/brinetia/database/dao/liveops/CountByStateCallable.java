/*
 * Runs a pooled Room query and returns the integer in the first column of its first row. It
 * returns null when there is no row or that value is NULL, and getEggCount hands it to a flow.
 */
package com.brinetia.brinetia.database.dao.liveops;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class CountByStateCallable implements Callable {
    public final LiveOpsDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CountByStateCallable(LiveOpsDaoImpl liveOpsDaoImpl, RoomSQLiteQuery pooledStatementBindings) {
        this.dao = liveOpsDaoImpl;
        this.statement = pooledStatementBindings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Integer num = null;
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // For the COUNT(*) query in getEggCount a row always exists, so the flow emits a
            // number, 0 when nothing matches.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    num = Integer.valueOf(query.getInt(0));
                }
            }
            return num;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // The query returns to Room's pool only when this object is collected, because the flow
        // may run call many times.
        this.statement.release();
    }
}
