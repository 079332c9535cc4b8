package com.brinetia.brinetia.database;

import unnamed.mxh;
import unnamed.o8b;

class Migration10To11 extends o8b {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public final void a(mxh db) {
        db.X0("ALTER TABLE `easterEggs` ADD COLUMN `eventId` TEXT NOT NULL DEFAULT ''");
        // welcomeBonus ids are assigned by AUTOINCREMENT, so inserted rows need no explicit id.
        db.X0("CREATE TABLE IF NOT EXISTS `welcomeBonus` (`hostApp` TEXT, `hostAppTitle` TEXT, `credits` INTEGER NOT NULL, `imageUrl` TEXT, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }
}
