package com.brinetia.brinetia.database;

import unnamed.mxh;
import unnamed.o8b;

class Migration12To13 extends o8b {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void a(mxh db) {
        db.X0("ALTER TABLE `games` ADD COLUMN `campaignId` TEXT DEFAULT NULL");
    }
}
