/*
 * Inserts an array of InstalledApp rows through the DAO's insertion adapter, all inside one
 * transaction.
 */
package com.brinetia.timetracking.database;

import androidx.room.RoomDatabase;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import kotlin.Unit;
class InstalledAppInsertCallable implements Callable<Unit> {
    public final InstalledAppDao_Impl dao;
    public final InstalledApp[] installedApps;

    public InstalledAppInsertCallable(final InstalledAppDao_Impl dao, final InstalledApp[] installedApps) {
        this.dao = dao;
        this.installedApps = installedApps;
    }

    @Override
    public final Unit call() {
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            EntityInsertionAdapter<InstalledApp> adapter = dao.__insertionAdapterOfInstalledApp;
            // insert binds and executes each entity in turn; a failure skips
            // setTransactionSuccessful, so endTransaction rolls back every row of this batch.
            adapter.insert(this.installedApps);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
