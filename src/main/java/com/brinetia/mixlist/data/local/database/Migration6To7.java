/*
 * Bumps the database from version 6 to 7 with no schema change, because migrate runs no
 * statements.
 */
package com.brinetia.mixlist.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
class Migration6To7 extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase supportSqliteDb) {
    }

    public Migration6To7() {
        super(6, 7);
    }
}
