package com.brinetia.mixlist.data.local.dao;

import androidx.room.f0;

import unnamed.SharedStatement;

/**
 * Removes every row of campaign. The query has no WHERE clause and binds no arguments.
 */
class ClearCampaignsStatement extends SharedStatement {
  public ClearCampaignsStatement(f0 database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM campaign";
  }
}
