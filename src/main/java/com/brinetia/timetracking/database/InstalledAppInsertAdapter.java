/*
 * Binds an InstalledApp to the ten placeholders of the installed_app insert, converting its state
 * to text through InstalledAppDao_Impl.stateToString.
 */
package com.brinetia.timetracking.database;

import androidx.room.RoomDatabase;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class InstalledAppInsertAdapter extends EntityInsertionAdapter<InstalledApp> {
    public final InstalledAppDao_Impl dao;

    public InstalledAppInsertAdapter(final InstalledAppDao_Impl dao, final RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSqliteStatement, final InstalledApp installedApp) {
        // A null pid or state is bound as SQL NULL; both columns are declared NOT NULL in
        // installed_app, so the table does not accept such a row.
        if (installedApp.getPid() == null) {
            supportSqliteStatement.bindNull(1);
        } else {
            supportSqliteStatement.bindString(1, installedApp.getPid());
        }
        if (installedApp.getState() == null) {
            supportSqliteStatement.bindNull(2);
        } else {
            supportSqliteStatement.bindString(2, InstalledAppDao_Impl.stateToString(installedApp.getState()));
        }
        // Positions 3 to 10 follow the column list in createQuery, one numeric field each.
        supportSqliteStatement.bindLong(3, installedApp.getLastStateUpdate());
        supportSqliteStatement.bindLong(4, installedApp.getWhenInstalled());
        supportSqliteStatement.bindLong(5, installedApp.getDayOne());
        supportSqliteStatement.bindLong(6, installedApp.getDaySeven());
        supportSqliteStatement.bindLong(7, installedApp.getDayThirty());
        supportSqliteStatement.bindLong(8, installedApp.getTimestamp());
        supportSqliteStatement.bindLong(9, installedApp.getLaunchCount());
        supportSqliteStatement.bindLong(10, installedApp.getLastUsed());
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a second insert for the same pid overwrite the earlier row, so this
        // statement also serves as an update.
        return "INSERT OR REPLACE INTO `installed_app` (`pid`,`state`,`last_state_update`,`when_installed`,`day_one`,`day_seven`,`day_thirty`,`timestamp`,`launch_count`,`last_used`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
