/*
 * Supplies Room with one shared, reusable statement that deletes every row of the campaign table
 * when executed.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class ClearCampaignsStatement extends SharedSQLiteStatement {
  public ClearCampaignsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM campaign";
  }
}
