/*
 * Inserts one WelcomeBonus in a transaction and returns the new row id produced by the adapter.
 */
package com.brinetia.brinetia.database.dao.bonus;

import com.brinetia.common.model.models.bonus.WelcomeBonus;

import java.util.concurrent.Callable;

class InsertWelcomeBonusCallable implements Callable<Long> {
    public final WelcomeBonusDaoImpl dao;
    public final WelcomeBonus bonus;

    @Override
    public final Long call() {
        dao.database.beginTransaction();
        try {
            // With the adapter's INSERT OR ABORT, a key clash throws here. No id is returned and
            // the transaction is rolled back.
            final long lInsertAndReturnId = dao.insertionAdapter.insertAndReturnId(bonus);
            dao.database.setTransactionSuccessful();
            return lInsertAndReturnId;
        } finally {
            dao.database.endTransaction();
        }
    }
    public InsertWelcomeBonusCallable(WelcomeBonusDaoImpl dao, WelcomeBonus bonus) {
        this.dao = dao;
        this.bonus = bonus;
    }
}
