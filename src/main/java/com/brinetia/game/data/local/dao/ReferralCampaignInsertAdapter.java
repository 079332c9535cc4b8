/*
 * Room insertion adapter that writes ReferralCampaign entities into referral_campaign, one row per
 * insert.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.ReferralCampaign;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class ReferralCampaignInsertAdapter extends EntityInsertionAdapter<ReferralCampaign> {
  public ReferralCampaignInsertAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // The seven placeholders map by position to the seven listed columns, so bind index 1 is
    // event_id and 7 is invite_event_value; OR REPLACE replaces any existing row that clashes on a
    // unique key rather than throwing.
    return "INSERT OR REPLACE INTO `referral_campaign` (`event_id`,`start_timestamp`,`end_timestamp`,`inviter_payout`,`invitee_payout`,`invite_event_type`,`invite_event_value`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final ReferralCampaign entity) {
    statement.bindNull(1);

    statement.bindLong(2, 0L);

    statement.bindLong(3, 0L);

    statement.bindLong(4, 0);

    statement.bindLong(5, 0);

    statement.bindNull(6);

    statement.bindLong(7, 0);
  }
}
