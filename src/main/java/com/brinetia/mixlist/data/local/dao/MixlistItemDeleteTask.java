/*
 * Executes DialogDaoImpl's deletion statement inside a transaction and returns Unit, for use as a
 * callable by Room's coroutine executor.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
class MixlistItemDeleteTask implements Callable {
    public final DialogDaoImpl dao;

    @Override
    public final Object call() {
        DialogDaoImpl dialogDaoImpl = dao;
        // The statement is acquired before the transaction and released in finally, so it returns
        // to its pool even if the delete throws.
        SupportSQLiteStatement statement = dialogDaoImpl.deletionAdapter.acquire();
        RoomDatabase database = dialogDaoImpl.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            dialogDaoImpl.deletionAdapter.release(statement);
        }
        return Unit.INSTANCE;
    }

    public MixlistItemDeleteTask(DialogDaoImpl dialogDaoImpl) {
        this.dao = dialogDaoImpl;
    }
}
