/*
 * Turns a Campaign into an upsert on the campaign table: createQuery supplies the nine-placeholder
 * statement, and bind fills placeholder i from the field for the i-th listed column, binding SQL
 * NULL for each absent nullable value.
 */
package com.brinetia.mixlist.data.local.dao;

import com.brinetia.mixlist.data.local.entity.data.Campaign;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
class CampaignInsertionAdapter extends EntityInsertionAdapter2<Campaign> {
    public CampaignInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert whose key collides with an existing row replace that row
        // instead of failing; the column order here fixes the placeholder indices that bind must
        // use.
        return "INSERT OR REPLACE INTO `campaign` (`id`,`type`,`modifier`,`start_timestamp`,`end_timestamp`,`pid`,`campTitle`,`campExplanation`,`sortValue`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be a Campaign; anything else fails this cast with a ClassCastException.
        Campaign campaign = (Campaign) entity;
        String id = campaign.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String type = campaign.type;
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        Double modifier = campaign.modifier;
        if (modifier == null) {
            statement.bindNull(3);
        } else {
            statement.bindDouble(3, modifier);
        }
        // Both timestamps are bound with no null branch, unlike the surrounding fields.
        statement.bindLong(4, campaign.startTimestamp);
        statement.bindLong(5, campaign.endTimestamp);
        String pid = campaign.pid;
        if (pid == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, pid);
        }
        String campTitle = campaign.campTitle;
        if (campTitle == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, campTitle);
        }
        String campExplanation = campaign.campExplanation;
        if (campExplanation == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, campExplanation);
        }
        Float sortValue = campaign.sortValue;
        if (sortValue == null) {
            statement.bindNull(9);
        } else {
            // The float is widened because the statement binds floating values only as doubles;
            // 1.5f is bound as 1.5.
            statement.bindDouble(9, sortValue.floatValue());
        }
    }
}
