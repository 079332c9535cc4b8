/*
 * Reads the first row of a phone query into a PhoneModel, or returns null when there is no row.
 * Column indexes are found by name. The three leading text columns and allowedCountries become
 * null when SQL NULL, and the numeric columns are read as ints or longs. The cursor is closed and
 * the RoomSQLiteQuery is released in one finally block, so the query is given back after this
 * single call whether it returns or throws.
 */
package com.brinetia.brinetia.database.dao.fraud;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.fraud.PhoneModel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class QueryPhoneCallable implements Callable {
    public final FraudDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryPhoneCallable(FraudDaoImpl fraudDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = fraudDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String phoneNumber;
        String allowedCountries;
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // A missing column throws here before the cursor moves, and the finally block still
            // closes the cursor and releases the query.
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
            // Starting at null means an empty result skips the row branch and returns null.
            PhoneModel phoneModel = null;
            if (query.moveToFirst()) {
                String uid = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    phoneNumber = null;
                } else {
                    phoneNumber = query.getString(columnIndexOrThrow2);
                }
                String phoneCountry = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // The numeric columns have no isNull check, which matches the adapter binding them
                // with bindLong every time.
                int codeCount = query.getInt(columnIndexOrThrow4);
                int maxCodesAllowed = query.getInt(columnIndexOrThrow5);
                long codeSentTimestamp = query.getLong(columnIndexOrThrow6);
                long minTimeBetweenCodes = query.getLong(columnIndexOrThrow7);
                long validCodeTime = query.getLong(columnIndexOrThrow8);
                int attempts = query.getInt(columnIndexOrThrow9);
                int maxAttemptsAllowed = query.getInt(columnIndexOrThrow10);
                if (query.isNull(columnIndexOrThrow11)) {
                    allowedCountries = null;
                } else {
                    allowedCountries = query.getString(columnIndexOrThrow11);
                }
                // Arguments follow the table's column order, which has to match the PhoneModel
                // constructor's parameter order.
                phoneModel = new PhoneModel(uid, phoneNumber, phoneCountry, codeCount, maxCodesAllowed, codeSentTimestamp, minTimeBetweenCodes, validCodeTime, attempts, maxAttemptsAllowed, allowedCountries);
            }
            return phoneModel;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
