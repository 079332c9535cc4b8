/*
 * Inserts an array of ChangedPackages rows inside one transaction, reusing a single prepared
 * statement from the DAO's insertion adapter for every row.
 */
package com.brinetia.timetracking.database;

import androidx.room.RoomDatabase;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

class ChangedPackagesInsertCallable implements Callable<Unit> {
    public final ChangedPackagesDao_Impl dao;
    public final ChangedPackages[] packages;

    public ChangedPackagesInsertCallable(final ChangedPackagesDao_Impl dao, final ChangedPackages[] packages) {
        this.dao = dao;
        this.packages = packages;
    }

    @Override
    public final Unit call() {
        RoomDatabase database = dao.__db;
        // If any insert throws, setTransactionSuccessful is never reached and endTransaction rolls
        // back every row of this call; an empty array commits without inserting anything.
        database.beginTransaction();
        try {
            ChangedPackagesInsertAdapter adapter = (ChangedPackagesInsertAdapter) dao.__insertionAdapterOfChangedPackages;
            ChangedPackages[] entities = this.packages;
            // The one statement is bound and executed per entity, then handed back to the adapter
            // in the inner finally even when an insert fails.
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                for (ChangedPackages changedPackages : entities) {
                    adapter.bind(statement, changedPackages);
                    statement.executeInsert();
                }
            } finally {
                adapter.release(statement);
            }
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
