/*
 * Shared Room statement that clears referral_campaign; with no WHERE clause, each execution
 * deletes every row in the table.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class ReferralCampaignDeleteAdapter extends SharedSQLiteStatement {
  public ReferralCampaignDeleteAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM referral_campaign";
  }
}
