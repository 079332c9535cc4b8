/*
 * Empty step from version 6 to 7, so the migration chain has no gap there.
 */
package com.brinetia.game.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
class NoOpMigration extends Migration {
  public NoOpMigration() {
    super(6, 7);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase database) {

  }
}
