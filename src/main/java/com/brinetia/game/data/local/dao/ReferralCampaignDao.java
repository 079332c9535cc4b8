/*
 * DAO for referral_campaign whose constructor builds the insert and delete-all statements on the
 * given database.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;


public final class ReferralCampaignDao implements PromoDao {
  public ReferralCampaignDao(final RoomDatabase __db) {
    new ReferralCampaignInsertAdapter(__db);
    new ReferralCampaignDeleteAdapter(__db);
  }
}
