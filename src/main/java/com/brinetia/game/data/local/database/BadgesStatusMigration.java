/*
 * Upgrades from version 2 to 3 by adding a nullable INTEGER badgesStatus column to game; existing
 * rows get NULL.
 */
package com.brinetia.game.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
class BadgesStatusMigration extends Migration {
  public BadgesStatusMigration() {
    super(2, 3);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `game` ADD COLUMN `badgesStatus` INTEGER DEFAULT NULL");
  }
}
