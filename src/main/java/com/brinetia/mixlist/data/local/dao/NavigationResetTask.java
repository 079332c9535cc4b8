/*
 * Executes the DAO's shared delete statement in one transaction and returns Unit.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
class NavigationResetTask implements Callable {
    public final NavigationDao dao;

    public NavigationResetTask(NavigationDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // Acquired outside the try. On failure, endTransaction in the finally rolls back, and the
        // statement is then handed back so the next reset can reuse it.
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(statement);
        }
    }
}
