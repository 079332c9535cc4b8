/*
 * Deletes achievement rows whose pid matches, in one transaction, reusing the DAO's shared
 * statement.
 */
package com.brinetia.brinetia.database.dao.achievement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class DeleteAchievementsByPidCallable implements Callable<Unit> {
    public final AchievementDaoImpl dao;
    public final String pid;

    @Override
    public final Unit call() {
        final SupportSQLiteStatement stmt = dao.deleteByPidStatement.acquire();
        // A null pid is bound as NULL. Since pid LIKE NULL is never true, nothing is deleted in
        // that case.
        if (pid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, pid);
        }
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Returning the statement in finally lets the next caller reuse it even after a failed
            // delete. That delete rolls back because setTransactionSuccessful was skipped.
            dao.deleteByPidStatement.release(stmt);
        }
    }
    public DeleteAchievementsByPidCallable(AchievementDaoImpl dao, String pid) {
        this.dao = dao;
        this.pid = pid;
    }
}
