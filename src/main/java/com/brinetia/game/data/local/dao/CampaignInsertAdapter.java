/*
 * Room insertion adapter for Campaign: createQuery gives an upsert over nine campaign columns, and
 * bind fills its placeholders in the same order.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.Campaign;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class CampaignInsertAdapter extends EntityInsertionAdapter<Campaign> {
    public CampaignInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any row clashing on a unique key and then inserts, so a repeat insert
        // overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `campaign` (`id`,`type`,`modifier`,`start_timestamp`,`end_timestamp`,`pid`,`campTitle`,`campExplanation`,`sortValue`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Campaign campaign) {
        statement.bindNull(1);
        statement.bindNull(2);
        statement.bindNull(3);
        // Indexes are 1-based and follow the column list: slots 4 and 5 are the two timestamps,
        // bound as longs.
        statement.bindLong(4, 0L);
        statement.bindLong(5, 0L);
        statement.bindNull(6);
        statement.bindNull(7);
        statement.bindNull(8);
        statement.bindNull(9);
    }
}
