/*
 * Binds a ChangedPackages entity to the insert statement for changed_packages, flattening its
 * package list into one text column through Converters.
 */
package com.brinetia.timetracking.database;

import androidx.room.RoomDatabase;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.common.database.converter.Converters;

class ChangedPackagesInsertAdapter extends EntityInsertionAdapter<ChangedPackages> {
    public ChangedPackagesInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSqliteStatement, final ChangedPackages changedPackages) {
        // Indexes 1 to 3 follow the column order in createQuery.
        supportSqliteStatement.bindLong(1, changedPackages.getSequenceNumber());
        supportSqliteStatement.bindString(2, Converters.INSTANCE.listOfStringsToString((java.util.List) changedPackages.getChangedPackages()));
        supportSqliteStatement.bindLong(3, changedPackages.getRequestTime());
    }

    @Override
    public final String createQuery() {
        // REPLACE means a row whose request_time, the primary key, already exists overwrites the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `changed_packages` (`sequence_number`,`changed_packages`,`request_time`) VALUES (?,?,?)";
    }
}
