/*
 * Clears the user table as a Callable: it borrows the DAO's shared DELETE statement, runs it
 * inside a transaction and always hands the statement back.
 */
package com.brinetia.brinetia.database.dao.user;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class DeleteAllUsersCallable implements Callable {
    public final UserDaoImpl dao;

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = dao.deleteAllQuery.acquire();
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
            // The statement is released in finally, after endTransaction, so it returns to the
            // pool even when the delete throws.
            dao.deleteAllQuery.release(statement);
        }
        return Unit.INSTANCE;
    }

    public DeleteAllUsersCallable(UserDaoImpl dao) {
        this.dao = dao;
    }
}
