/*
 * Inserts a list of live-ops events through the DAO's insert adapter inside one transaction, so a
 * failure part way through keeps no rows from this call.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
class LiveOpsInsertTask implements Callable {
    public final LiveOpsEventDao dao;
    public final List events;

    @Override
    public final Object call() {
        LiveOpsEventDao liveOpsEventDao = dao;
        RoomDatabase database = liveOpsEventDao.database;
        database.beginTransaction();
        try {
            liveOpsEventDao.insertAdapter.insertAll(events);
            // This line is reached only when insertAll completes; otherwise endTransaction rolls
            // back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public LiveOpsInsertTask(LiveOpsEventDao liveOpsEventDao, ArrayList list) {
        this.dao = liveOpsEventDao;
        // The list is stored by reference, and its contents at call() time are what get inserted.
        this.events = list;
    }
}
