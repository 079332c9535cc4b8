/*
 * Removes every referral campaign row by running the DAO's shared DELETE statement inside a
 * transaction.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
class DeleteAllCallable implements Callable {
    public final ReferralCampaignDao dao;

    public DeleteAllCallable(ReferralCampaignDao referralCampaignDao) {
        this.dao = referralCampaignDao;
    }

    @Override
    public final Object call() {
        // The statement is acquired before the transaction begins and released in finally after
        // the transaction ends, so the pooled statement goes back even when the delete throws.
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfDeleteAll.acquire();
        this.dao.__db.beginTransaction();
        try {
            // The count of deleted rows is ignored, and the callable only yields Unit.
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAll.release(acquire);
        }
    }
}
