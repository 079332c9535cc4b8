/*
 * Runs DialogDaoImpl's shared clear statement as an update or delete inside a transaction and
 * returns Unit.
 */
package com.brinetia.brinetia.database.dao.dialog;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class ClearDialogsCallable implements Callable {
    public final DialogDaoImpl dao;

    public ClearDialogsCallable(DialogDaoImpl dialogDaoImpl) {
        this.dao = dialogDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.clearStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction() runs before release(acquire) in the finally block, so the shared
            // statement goes back to the DAO even when the delete throws.
            this.dao.database.endTransaction();
            this.dao.clearStatement.release(acquire);
        }
    }
}
