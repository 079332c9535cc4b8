/*
 * Runs the DAO's shared delete statement in one transaction and returns Unit.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
class GameUpdateDeleteTask implements Callable {
    public final GameUpdateDaoImpl dao;

    public GameUpdateDeleteTask(GameUpdateDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // Acquired before the try, so a failed acquire leaves no transaction open. The finally
        // ends the transaction before releasing the statement for reuse, even when the delete
        // throws.
        SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteStatement.release(statement);
        }
    }
}
