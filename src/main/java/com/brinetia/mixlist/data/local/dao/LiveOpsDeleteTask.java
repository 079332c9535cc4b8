/*
 * Executes the LiveOpsEventDao's shared delete statement inside a transaction and returns Unit,
 * for use as a callable by Room's coroutine executor.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
class LiveOpsDeleteTask implements Callable {
    public final LiveOpsEventDao dao;

    @Override
    public final Object call() {
        LiveOpsEventDao liveOpsEventDao = dao;
        // The statement is acquired outside the try and released in finally, so it goes back to
        // the DAO whether or not the delete succeeds.
        SupportSQLiteStatement statement = liveOpsEventDao.deleteAllStatement.acquire();
        RoomDatabase database = liveOpsEventDao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This line is skipped when executeUpdateDelete throws, and endTransaction then rolls
            // the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            liveOpsEventDao.deleteAllStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    public LiveOpsDeleteTask(LiveOpsEventDao liveOpsEventDao) {
        this.dao = liveOpsEventDao;
    }
}
