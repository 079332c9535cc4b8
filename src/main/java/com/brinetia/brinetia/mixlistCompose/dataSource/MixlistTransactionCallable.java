/*
 * Runs the DAO's shared MixlistItem update statement in one transaction and returns Unit.INSTANCE
 * once it commits.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class MixlistTransactionCallable implements Callable {
    public final MixlistDaoImpl dao;

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.dao.__updateAdapterOfMixlistItem.acquire();
        this.dao.database.beginTransaction();
        try {
            // If execute throws, the success mark is skipped and endTransaction rolls the update
            // back.
            _stmt.execute();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released last, in finally, so the acquired statement is returned even on failure.
            this.dao.__updateAdapterOfMixlistItem.release(_stmt);
        }
    }

    public MixlistTransactionCallable(MixlistDaoImpl outer) {
        this.dao = outer;
    }
}
