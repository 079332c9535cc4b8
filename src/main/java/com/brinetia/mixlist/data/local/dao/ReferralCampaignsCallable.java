/*
 * Runs a referral-campaign query outside any transaction and maps each row to a ReferralCampaign,
 * reading columns 0–6 in order, then returns the results in cursor order.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

class ReferralCampaignsCallable implements Callable {
    public final ReferralCampaignDao dao;
    public final RoomSQLiteQuery query;

    public ReferralCampaignsCallable(ReferralCampaignDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is released only when this object is finalized, so repeated calls reuse it.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only columns 0 and 5 are null-checked; the rest are read as primitives.
                arrayList.add(new ReferralCampaign(cursor.isNull(0) ? null : cursor.getString(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.getInt(6)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
