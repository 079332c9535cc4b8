/*
 * Deletes all metadata rows through MetadataDao's shared DELETE statement inside a transaction.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
class DeleteMetadataCallable implements Callable {
    public final MetadataDao dao;

    public DeleteMetadataCallable(MetadataDao metadataDao) {
        this.dao = metadataDao;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfDeleteAll.acquire();
        this.dao.__db.beginTransaction();
        try {
            // If this throws, the success flag is never set, so endTransaction rolls back, and the
            // statement is still released in finally.
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAll.release(acquire);
        }
    }
}
