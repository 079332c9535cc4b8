/*
 * Runs the pooled latest-metadata query and maps its single row, if there is one, to an
 * AnalyticsMetadata. MetadataDao hands this callable to a Room flow, which calls it again whenever
 * the metadata table changes.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata;

import java.util.concurrent.Callable;

import unnamed.PooledStatementBindings;

class LatestMetadataQuery implements Callable {
    public final MetadataDao dao;
    public final PooledStatementBindings statement;

    public LatestMetadataQuery(MetadataDao metadataDao, PooledStatementBindings pooledStatementBindings) {
        this.dao = metadataDao;
        this.statement = pooledStatementBindings;
    }

    // Returns the pooled query once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        AnalyticsMetadata analyticsMetadata;
        String artifactGuid;
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // An empty table yields null instead of an object.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    artifactGuid = null;
                } else {
                    artifactGuid = cursor.getString(0);
                }
                AnalyticsMetadata latest = new AnalyticsMetadata(artifactGuid);
                // Column 0 holds artifactGuid, which may be NULL, and column 1 holds the row's id,
                // which is copied into counter.
                latest.counter = cursor.getInt(1);
                analyticsMetadata = latest;
            } else {
                analyticsMetadata = null;
            }
            // The cursor is closed on both paths: before returning the result, and before
            // rethrowing any Throwable.
            cursor.close();
            return analyticsMetadata;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }
}
