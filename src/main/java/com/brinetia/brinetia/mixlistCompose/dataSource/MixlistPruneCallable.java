/*
 * Executes the DAO's shared Game delete statement inside a transaction and returns Unit once it
 * commits.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class MixlistPruneCallable implements Callable {
    public final GameDaoImpl dao;

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.dao.__deleteAdapterOfGame.acquire();
        // setTransactionSuccessful runs only after execute succeeds, so a failing execute makes
        // endTransaction roll back.
        this.dao.database.beginTransaction();
        try {
            _stmt.execute();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // The statement goes back to the adapter after the transaction ends, whatever the
            // outcome.
            this.dao.__deleteAdapterOfGame.release(_stmt);
        }
    }

    public MixlistPruneCallable(GameDaoImpl outer) {
        this.dao = outer;
    }
}
