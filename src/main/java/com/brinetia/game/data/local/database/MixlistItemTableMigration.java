/*
 * Upgrades from version 4 to 5 by creating the mixlist_item table keyed on id. IF NOT EXISTS
 * leaves an existing table untouched, and the list-title columns beyond text and icon are added in
 * the 5→6 step.
 */
package com.brinetia.game.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
class MixlistItemTableMigration extends Migration {
  public MixlistItemTableMigration() {
    super(4, 5);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `mixlist_item` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `item_ids` TEXT NOT NULL, `unlock` INTEGER, `last_updated` INTEGER NOT NULL, `measurement_width` INTEGER, `measurement_maxWidth` INTEGER, `measurement_height` INTEGER, `list_title_text` TEXT, `list_title_icon` TEXT, PRIMARY KEY(`id`))");
  }
}
