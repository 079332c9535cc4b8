/*
 * Inserts one ReferralBoost through the DAO's replace-on-conflict adapter inside a transaction,
 * returning Unit once committed.
 */
package com.brinetia.brinetia.database.dao.bonus;

import com.brinetia.common.model.models.bonus.ReferralBoost;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertReferralBoostCallable implements Callable<Unit> {
    public final ReferralBoostDao dao;
    public final ReferralBoost boost;

    @Override
    public final Unit call() {
        dao.db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the write back.
            dao.insertAdapter.insert(boost);
            dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.db.endTransaction();
        }
    }

    public InsertReferralBoostCallable(ReferralBoostDao dao, ReferralBoost boost) {
        this.dao = dao;
        this.boost = boost;
    }
}
