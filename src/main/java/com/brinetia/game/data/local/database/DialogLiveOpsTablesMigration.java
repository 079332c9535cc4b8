/*
 * Upgrades from version 5 to 6: adds four nullable list-title columns to mixlist_item and creates
 * the dialog, game_liveops_event and liveops_event tables.
 */
package com.brinetia.game.data.local.database;

import androidx.room.migration.Migration;
import unnamed.SqlHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
class DialogLiveOpsTablesMigration extends Migration {
  public DialogLiveOpsTablesMigration() {
    super(5, 6);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase database) {
    SqlHelper.execAll(database, "ALTER TABLE `mixlist_item` ADD COLUMN `list_title_explanation_text` TEXT DEFAULT NULL", "ALTER TABLE `mixlist_item` ADD COLUMN `list_title_type` TEXT DEFAULT NULL", "ALTER TABLE `mixlist_item` ADD COLUMN `list_title_explanation_dialog_id` TEXT DEFAULT NULL", "ALTER TABLE `mixlist_item` ADD COLUMN `list_title_explanation_icon` TEXT DEFAULT NULL");
    database.execSQL("CREATE TABLE IF NOT EXISTS `dialog` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `positive_text` TEXT, `negative_text` TEXT, `image_url` TEXT, `title_icon_url` TEXT, PRIMARY KEY(`id`))");
    // game_liveops_event is created before liveops_event, which it references; SQLite checks
    // foreign keys on row writes, not on CREATE, so this order is allowed. Its composite key stops
    // a game from linking to the same event twice, and deleting a game or an event cascades to its
    // links.
    database.execSQL("CREATE TABLE IF NOT EXISTS `game_liveops_event` (`game_id` TEXT NOT NULL, `liveops_event_id` TEXT NOT NULL, PRIMARY KEY(`game_id`, `liveops_event_id`), FOREIGN KEY(`game_id`) REFERENCES `game`(`offer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`liveops_event_id`) REFERENCES `liveops_event`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    database.execSQL("CREATE TABLE IF NOT EXISTS `liveops_event` (`event_id` TEXT NOT NULL, `boost_type` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `icon` TEXT NOT NULL, `text` TEXT NOT NULL, `timer_text` TEXT NOT NULL, `timer_icon` TEXT NOT NULL, PRIMARY KEY(`event_id`))");
  }
}
