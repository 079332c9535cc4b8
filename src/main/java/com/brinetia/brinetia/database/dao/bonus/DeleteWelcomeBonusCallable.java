/*
 * Empties the welcomeBonus table with the DAO's shared clear statement inside one transaction,
 * returning Unit.
 */
package com.brinetia.brinetia.database.dao.bonus;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class DeleteWelcomeBonusCallable implements Callable<Unit> {
    public final WelcomeBonusDaoImpl dao;

    @Override
    public final Unit call() {
        // The statement is acquired before the transaction begins and released in finally, so a
        // throw from the delete neither leaks it nor commits.
        final SupportSQLiteStatement stmt = dao.clearStatement.acquire();
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearStatement.release(stmt);
        }
    }
    public DeleteWelcomeBonusCallable(WelcomeBonusDaoImpl dao) {
        this.dao = dao;
    }
}
