package com.brinetia.game.data.local.database;

import unnamed.IndexRange;
import unnamed.SupportSqliteDb;

class BadgesStatusMigration extends IndexRange {
  public BadgesStatusMigration() {
    super(2, 3);
  }

  @Override
  public final void bind(SupportSqliteDb database) {
    database.execSQL("ALTER TABLE `game` ADD COLUMN `badgesStatus` INTEGER DEFAULT NULL");
  }
}
