/*
 * Empties the easterEggs table inside a transaction and returns Unit for the suspending clear
 * call. It borrows the DAO's shared DELETE statement and hands it back in the finally block.
 */
package com.brinetia.brinetia.database.dao.liveops;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class DeleteAllEasterEggsCallable implements Callable {
    public final LiveOpsDaoImpl dao;

    public DeleteAllEasterEggsCallable(LiveOpsDaoImpl liveOpsDaoImpl) {
        this.dao = liveOpsDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteAllEasterEggs.acquire();
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what makes the delete commit; an exception
            // skips it and rolls the delete back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAllEasterEggs.release(_stmt);
        }
    }
}
