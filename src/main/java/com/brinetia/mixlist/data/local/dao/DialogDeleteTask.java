/*
 * Executes the DAO's shared delete statement inside a transaction and returns Unit, so it can
 * serve as a callable for Room's coroutine executor.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
class DialogDeleteTask implements Callable {
    public final DialogDao dao;

    @Override
    public final Object call() {
        DialogDao dialogDao = dao;
        // The statement is acquired before the transaction and released in finally, so the pooled
        // statement goes back to the DAO even when the delete throws.
        SupportSQLiteStatement statement = dialogDao.deleteAllStatement.acquire();
        RoomDatabase database = dialogDao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
            // delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            dialogDao.deleteAllStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    public DialogDeleteTask(DialogDao dialogDao) {
        this.dao = dialogDao;
    }
}
