/*
 * Upgrades version 2 to 3 by adding one nullable INTEGER column, badgesStatus, to game; existing
 * rows read it as NULL.
 */
package com.brinetia.mixlist.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `game` ADD COLUMN `badgesStatus` INTEGER DEFAULT NULL");
    }
}
