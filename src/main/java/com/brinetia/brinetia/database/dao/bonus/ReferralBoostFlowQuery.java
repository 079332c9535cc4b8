/*
 * Reusable callable behind observeFirst. Each call reads the first referralBoost row by position
 * and returns it as a ReferralBoost, or null when the table is empty. The flow re-invokes it after
 * table changes, so call closes only its cursor and the query stays acquired until finalize.
 */
package com.brinetia.brinetia.database.dao.bonus;

import android.database.Cursor;

import com.brinetia.common.model.models.bonus.ReferralBoost;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class ReferralBoostFlowQuery implements Callable<ReferralBoost> {
    public final RoomSQLiteQuery query;
    public final ReferralBoostDao dao;
    /**
     * Releasing in finalize keeps the query alive across every flow emission. Freeing it in call
     * would break the next re-query.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final ReferralBoost call() {
        final Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            final ReferralBoost referralBoost;
            // An empty table makes moveToFirst false, so the flow emits null, for example after
            // deleteAll.
            if (cursor.moveToFirst()) {
                final String eventId;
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
                // sortValue is read as a float, and the six numeric columns have no null check.
                sortValue = cursor.getFloat(3);
                final int inviterPayout;
                inviterPayout = cursor.getInt(4);
                final int inviteePayout;
                inviteePayout = cursor.getInt(5);
                final String eventType;
                if (cursor.isNull(6)) {
                    eventType = null;
                } else {
                    eventType = cursor.getString(6);
                }
                final int eventValue;
                eventValue = cursor.getInt(7);
                referralBoost = new ReferralBoost(eventId, start, end, sortValue, inviterPayout, inviteePayout, eventType, eventValue);
            } else {
                referralBoost = null;
            }
            return referralBoost;
        } finally {
            cursor.close();
        }
    }
    public ReferralBoostFlowQuery(ReferralBoostDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
