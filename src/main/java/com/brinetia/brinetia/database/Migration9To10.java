/*
 * Moves the schema from version 9 to 10 by creating three tables, liveIcons, easterEggs and
 * dialogs, each keyed by a text id. IF NOT EXISTS lets each statement succeed where the table is
 * already present.
 */
package com.brinetia.brinetia.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration9To10 extends Migration {
    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `liveIcons` (`iconId` TEXT NOT NULL, `type` TEXT NOT NULL, `position` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`iconId`))");
        // easterEggs starts without eventId. The 10→11 step adds that column and the 11→12 step
        // rebuilds the table around it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `easterEggs` (`easterEggId` TEXT NOT NULL, `state` TEXT NOT NULL, `position` TEXT NOT NULL, `goal` INTEGER NOT NULL, `animation` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `collectedImageUrl` TEXT NOT NULL, PRIMARY KEY(`easterEggId`))");
        // In dialogs only imageUrl, the two button texts and onPositiveClicked may be null. The
        // 13→14 step later adds titleIconUrl.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dialogs` (`dialogId` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `imageUrl` TEXT, `positiveText` TEXT, `negativeText` TEXT, `onPositiveClicked` TEXT, PRIMARY KEY(`dialogId`))");
    }
}
