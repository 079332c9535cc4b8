/*
 * Inserts one AnalyticsMetadata row through MetadataDao's insertion adapter inside a transaction,
 * and yields Unit.
 */
package com.brinetia.mixlist.data.local.dao;

import com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata;

import java.util.concurrent.Callable;

import kotlin.Unit;
class InsertMetadataCallable implements Callable {
    public final MetadataDao dao;
    public final AnalyticsMetadata metadata;

    public InsertMetadataCallable(MetadataDao metadataDao, AnalyticsMetadata analyticsMetadata) {
        this.dao = metadataDao;
        this.metadata = analyticsMetadata;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            // Because of nullif in the insert query, a counter of 0 is written as a NULL id. The
            // transaction rolls back if this insert throws.
            this.dao.__insertionAdapterOfAnalyticsMetadata.insert(this.metadata);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
