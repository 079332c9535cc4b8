/*
 * Room DAO over the referral_campaign table that implements ReferralCampaignSource. Its two
 * suspending methods hand a callable to CoroutinesRoom.execute with the transaction flag on.
 * getFlow builds a query whose Flow re-runs whenever referral_campaign changes.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.EntityInsertionAdapter2;
import kotlinx.coroutines.flow.Flow;
import unnamed.ReferralCampaignSource;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
public final class ReferralCampaignDao implements ReferralCampaignSource {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter2 __insertionAdapterOfReferralCampaign;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReferralCampaignDao(final RoomDatabase __db) {
    this.__db = __db;
    // Both helpers are built once per DAO and bound to the same database.
    this.__insertionAdapterOfReferralCampaign = new ReferralCampaignInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new ReferralCampaignDeleteAdapter(__db);
  }

  @Override
  public final Object fetchOnce(final Continuation p1) {
    // Suspends the caller until the DeleteAllCallable finishes inside a transaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteAllCallable(this), p1);
  }

  @Override
  public final Object fetchList(final ArrayList list, final Continuation p1) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new BulkInsertCallable(this, list), p1);
  }

  // Emits the referral campaigns that are running at the current time.
  @Override
  public final Flow getFlow() {
    // Times are compared in milliseconds: STRFTIME('%s','now') gives whole seconds, which are
    // multiplied by 1000. With now at 1,000 s, a row ending at 1,000,000 is already excluded
    // because the end bound is strict.
    final String _sql = "\n"
            + "            SELECT `referral_campaign`.`event_id` AS `event_id`, `referral_campaign`.`start_timestamp` AS `start_timestamp`, `referral_campaign`.`end_timestamp` AS `end_timestamp`, `referral_campaign`.`inviter_payout` AS `inviter_payout`, `referral_campaign`.`invitee_payout` AS `invitee_payout`, `referral_campaign`.`invite_event_type` AS `invite_event_type`, `referral_campaign`.`invite_event_value` AS `invite_event_value` FROM referral_campaign \n"
            + "            WHERE referral_campaign.start_timestamp <= STRFTIME('%s', 'now') * 1000\n"
            + "            AND referral_campaign.end_timestamp > STRFTIME('%s', 'now') * 1000\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries only when referral_campaign is invalidated, so a campaign passing its end time
    // does not by itself cause a new emission.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"referral_campaign"}, new ReferralCampaignsCallable(this, _statement));
  }
}
