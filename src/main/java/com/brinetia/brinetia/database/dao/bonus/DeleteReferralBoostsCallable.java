/*
 * Clears the referralBoost table by running the DAO's shared delete statement in a transaction,
 * returning Unit.
 */
package com.brinetia.brinetia.database.dao.bonus;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class DeleteReferralBoostsCallable implements Callable<Unit> {
    public final ReferralBoostDao dao;
    @Override
    public final Unit call() {
        SupportSQLiteStatement stmt = dao.deleteStatement.acquire();
        dao.db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.db.endTransaction();
            // The statement goes back to the DAO in finally, after endTransaction, so it is
            // reusable even when the delete throws and rolls back.
            dao.deleteStatement.release(stmt);
        }
    }
    public DeleteReferralBoostsCallable(ReferralBoostDao dao) {
        this.dao = dao;
    }
}
