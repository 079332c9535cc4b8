package com.brinetia.brinetia.database.dao.fraud;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.fraud.PhoneModel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads at most one PhoneModel. It returns null when there are no rows.
 */
class QueryPhoneCallable implements Callable {
    public final FraudDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryPhoneCallable(FraudDaoImpl fraudDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = fraudDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String str;
        String str2;
        String str3;
        String str4 = null;
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phoneCountry");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "codeCount");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "maxCodesAllowed");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "codeSentTimestamp");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "minTimeBetweenCodes");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "validCodeTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "attempts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "maxAttemptsAllowed");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "allowedCountries");
            PhoneModel phoneModel = null;
            // Only the first row is mapped. Any further rows are ignored.
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    str = string;
                    str2 = null;
                } else {
                    str = string;
                    str2 = query.getString(columnIndexOrThrow2);
                }
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // codeCount, maxCodesAllowed, attempts and maxAttemptsAllowed are read as ints and
                // the time columns as longs, matching the PhoneModel constructor.
                int i = query.getInt(columnIndexOrThrow4);
                int i2 = query.getInt(columnIndexOrThrow5);
                long j = query.getLong(columnIndexOrThrow6);
                long j2 = query.getLong(columnIndexOrThrow7);
                long j3 = query.getLong(columnIndexOrThrow8);
                int i3 = query.getInt(columnIndexOrThrow9);
                int i4 = query.getInt(columnIndexOrThrow10);
                // A NULL allowedCountries stays null and is not read as a string.
                if (query.isNull(columnIndexOrThrow11)) {
                    str3 = null;
                } else {
                    str4 = query.getString(columnIndexOrThrow11);
                    str3 = str4;
                }
                phoneModel = new PhoneModel(str, str2, string2, i, i2, j, j2, j3, i3, i4, str3);
            }
            return phoneModel;
        } finally {
            // The cursor is closed first, then the query is released, whether or not mapping
            // threw.
            query.close();
            this.statement.release();
        }
    }
}
