/*
 * Moves the schema from version 13 to 14 by adding a nullable titleIconUrl column to dialogs,
 * which existing rows leave as NULL.
 */
package com.brinetia.brinetia.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration13To14 extends Migration {
    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `dialogs` ADD COLUMN `titleIconUrl` TEXT DEFAULT NULL");
    }
}
