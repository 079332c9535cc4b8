/*
 * Room DAO for changed_packages whose two operations run through Room's coroutine support.
 * getLatest reads the newest row through LatestChangedPackagesQuery, and add writes rows through
 * ChangedPackagesInsertCallable. Both are given this object, so they share its database and
 * insertion adapter.
 */
package com.brinetia.timetracking.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import kotlin.coroutines.Continuation;


public final class ChangedPackagesDao_Impl implements ChangedPackagesDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ChangedPackages> __insertionAdapterOfChangedPackages;

    public ChangedPackagesDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfChangedPackages = new ChangedPackagesInsertAdapter(database);
    }

    @Override
    public final Object getLatest(final Continuation continuation) {
        // Selects at most one row, the one with the largest request_time; there are no bind
        // arguments, so the query is acquired with 0 slots. LatestChangedPackagesQuery reads the
        // columns by position in exactly this order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `changed_packages`.`sequence_number` AS `sequence_number`, `changed_packages`.`changed_packages` AS `changed_packages`, `changed_packages`.`request_time` AS `request_time` FROM changed_packages ORDER BY request_time DESC LIMIT 1", 0);
        // The read runs outside a transaction and can be cancelled through the signal.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new LatestChangedPackagesQuery(this, acquire), continuation);
    }

    @Override
    public final Object add(final ChangedPackages[] array, final Continuation continuation) {
        // true marks a write, so Room runs it on its transaction executor; the callable then opens
        // its own transaction.
        return CoroutinesRoom.execute(this.__db, true, new ChangedPackagesInsertCallable(this, array), continuation);
    }
}
