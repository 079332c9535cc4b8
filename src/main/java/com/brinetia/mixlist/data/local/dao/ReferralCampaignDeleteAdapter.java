/*
 * A shared statement that removes every row from the referral_campaign table, so one compiled copy
 * can be reused.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class ReferralCampaignDeleteAdapter extends SharedSQLiteStatement {
    public ReferralCampaignDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM referral_campaign";
    }
}
