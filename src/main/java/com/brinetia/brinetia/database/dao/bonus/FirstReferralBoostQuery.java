/*
 * One-shot callable behind the DAO's suspend getFirst. It runs the LIMIT 1 query and maps that row
 * to a ReferralBoost, or returns null when the table is empty. Columns are read by position 0 to
 * 7, matching the aliases in the DAO's SELECT, and both the cursor and the query are released in
 * finally.
 */
package com.brinetia.brinetia.database.dao.bonus;

import android.database.Cursor;

import com.brinetia.common.model.models.bonus.ReferralBoost;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class FirstReferralBoostQuery implements Callable<ReferralBoost> {
    public final RoomSQLiteQuery query;
    public final ReferralBoostDao dao;

    @Override
    public final ReferralBoost call() {
        final Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            final ReferralBoost referralBoost;
            if (cursor.moveToFirst()) {
                final String eventId;
                // Only eventId and inviteEventType are nullable text. The six numeric columns are
                // read as primitives with no null check.
                if (cursor.isNull(0)) {
                    eventId = null;
                } else {
                    eventId = cursor.getString(0);
                }
                final long start;
                start = cursor.getLong(1);
                final long end;
                end = cursor.getLong(2);
                final float sortValue;
                // sortValue comes back as a float, narrowing the double that the insert adapter
                // binds.
                sortValue = cursor.getFloat(3);
                final int inviterPayout;
                inviterPayout = cursor.getInt(4);
                final int inviteePayout;
                inviteePayout = cursor.getInt(5);
                final String inviteEventType;
                if (cursor.isNull(6)) {
                    inviteEventType = null;
                } else {
                    inviteEventType = cursor.getString(6);
                }
                final int inviteEventValue;
                inviteEventValue = cursor.getInt(7);
                // The eight values go to the constructor in column order.
                referralBoost = new ReferralBoost(eventId, start, end, sortValue, inviterPayout, inviteePayout, inviteEventType, inviteEventValue);
            } else {
                referralBoost = null;
            }
            return referralBoost;
        } finally {
            cursor.close();
            query.release();
        }
    }
    public FirstReferralBoostQuery(ReferralBoostDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
