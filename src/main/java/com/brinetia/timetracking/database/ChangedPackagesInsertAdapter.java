package com.brinetia.timetracking.database;

import androidx.room.RoomDatabase;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import unnamed.Converters;
import unnamed.EntityInsertionAdapter;
import unnamed.SupportSqliteStatement;

class ChangedPackagesInsertAdapter extends EntityInsertionAdapter<ChangedPackages> {
    public ChangedPackagesInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(final SupportSqliteStatement supportSqliteStatement, final ChangedPackages changedPackages) {
        // Bind indexes start at 1 and follow the column order in createQuery.
        supportSqliteStatement.bindLong(1, changedPackages.getSequenceNumber());
        // The package list is stored as JSON text. The column is NOT NULL, so the converter must
        // return a non-null string.
        supportSqliteStatement.bindString(2, Converters.toJson(changedPackages.getChangedPackages()));
        supportSqliteStatement.bindLong(3, changedPackages.getRequestTime());
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that inserting with an existing request_time overwrites that row.
        return "INSERT OR REPLACE INTO `changed_packages` (`sequence_number`,`changed_packages`,`request_time`) VALUES (?,?,?)";
    }
}
