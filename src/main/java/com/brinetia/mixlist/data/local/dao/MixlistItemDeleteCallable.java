/*
 * Clears mixlist_item by running the DAO's shared DELETE statement in a transaction, then returns
 * Unit to the suspending caller.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
class MixlistItemDeleteCallable implements Callable {
    public final MixlistItemDaoImpl mixlistItemDao;

    public MixlistItemDeleteCallable(MixlistItemDaoImpl mixlistItemDaoImpl) {
        this.mixlistItemDao = mixlistItemDaoImpl;
    }

    @Override
    public final Object call() {
        // Acquired before the transaction and released in finally, so the statement goes back to
        // the DAO after success or failure.
        SupportSQLiteStatement statement = this.mixlistItemDao.deleteAllStatement.acquire();
        this.mixlistItemDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Not reached if the delete throws, so the transaction rolls back.
            this.mixlistItemDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.mixlistItemDao.database.endTransaction();
            this.mixlistItemDao.deleteAllStatement.release(statement);
        }
    }
}
