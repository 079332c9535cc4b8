/*
 * Upgrades version 4 to 5 by creating the mixlist_item table; IF NOT EXISTS leaves an existing
 * table untouched.
 */
package com.brinetia.mixlist.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Only unlock and the measurement and list title columns may hold NULL. The id is the
        // primary key, so each item id is stored once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mixlist_item` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `item_ids` TEXT NOT NULL, `unlock` INTEGER, `last_updated` INTEGER NOT NULL, `measurement_width` INTEGER, `measurement_maxWidth` INTEGER, `measurement_height` INTEGER, `list_title_text` TEXT, `list_title_icon` TEXT, PRIMARY KEY(`id`))");
    }
}
