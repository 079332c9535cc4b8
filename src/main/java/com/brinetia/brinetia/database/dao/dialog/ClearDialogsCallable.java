package com.brinetia.brinetia.database.dao.dialog;

import java.util.concurrent.Callable;

import unnamed.SupportSQLiteStatement;
import unnamed.Unit;

/**
 * Empties the dialogs table using the shared delete statement.
 */
class ClearDialogsCallable implements Callable {
    public final DialogDaoImpl dao;

    public ClearDialogsCallable(DialogDaoImpl dialogDaoImpl) {
        this.dao = dialogDaoImpl;
    }

    @Override
    public final Object call() {
        // The statement is taken before the try block, and the finally block always returns it.
        SupportSQLiteStatement acquire = this.dao.clearStatement.a();
        this.dao.database.c();
        try {
            acquire.X();
            this.dao.database.p();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.f();
            this.dao.clearStatement.release(acquire);
        }
    }
}
