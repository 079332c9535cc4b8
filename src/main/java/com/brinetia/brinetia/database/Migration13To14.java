package com.brinetia.brinetia.database;

import unnamed.mxh;
import unnamed.o8b;

class Migration13To14 extends o8b {
    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public final void a(mxh db) {
        db.X0("ALTER TABLE `dialogs` ADD COLUMN `titleIconUrl` TEXT DEFAULT NULL");
    }
}
