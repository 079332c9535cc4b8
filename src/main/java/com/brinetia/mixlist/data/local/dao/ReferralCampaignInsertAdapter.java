/*
 * Insert adapter that maps one ReferralCampaign to a referral_campaign row. It binds the seven
 * fields to the placeholders in the same order as the column list of the query.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
class ReferralCampaignInsertAdapter extends EntityInsertionAdapter2<ReferralCampaign> {
    public ReferralCampaignInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        ReferralCampaign referralCampaign = (ReferralCampaign) entity;
        // The event id and the invite event type are the only fields bound as SQL NULL when
        // missing.
        String eventId = referralCampaign.eventId;
        if (eventId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, eventId);
        }
        // The timestamps, both payouts and the invite event value are always bound with bindLong,
        // so these columns never receive NULL from this adapter.
        supportSQLiteStatement.bindLong(2, referralCampaign.startTimestamp);
        supportSQLiteStatement.bindLong(3, referralCampaign.endTimestamp);
        supportSQLiteStatement.bindLong(4, referralCampaign.inviterPayout);
        supportSQLiteStatement.bindLong(5, referralCampaign.inviteePayout);
        String inviteEventType = referralCampaign.inviteEventType;
        if (inviteEventType == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, inviteEventType);
        }
        supportSQLiteStatement.bindLong(7, referralCampaign.inviteEventValue);
    }

    @Override
    public final String createQuery() {
        // The seven placeholders follow the bind indexes 1 through 7. Changing the column order
        // here without changing bind would store values in the wrong columns. OR REPLACE
        // overwrites a row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `referral_campaign` (`event_id`,`start_timestamp`,`end_timestamp`,`inviter_payout`,`invitee_payout`,`invite_event_type`,`invite_event_value`) VALUES (?,?,?,?,?,?,?)";
    }
}
