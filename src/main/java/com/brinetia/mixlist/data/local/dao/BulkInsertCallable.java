/*
 * Inserts a list of referral campaign rows through the DAO's insertion adapter inside one database
 * transaction, and returns Unit for the Kotlin caller.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
class BulkInsertCallable implements Callable {
    public final ReferralCampaignDao dao;
    public final List tables;

    public BulkInsertCallable(ReferralCampaignDao referralCampaignDao, ArrayList list) {
        this.dao = referralCampaignDao;
        this.tables = list;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfReferralCampaign.insertAll(this.tables);
            // If insertAll throws, this line never runs, so endTransaction rolls back the whole
            // batch instead of keeping only part of it.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
