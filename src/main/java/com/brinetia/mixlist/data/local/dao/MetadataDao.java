/*
 * Room DAO over the metadata table. deleteAll and insert run their callables through
 * CoroutinesRoom.execute with the transaction flag set. getLatestMetadataFlow exposes the newest
 * row as a Flow. The callables read this DAO's database, insertion adapter and shared delete
 * statement directly.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata;

import kotlin.coroutines.Continuation;

import unnamed.EntityInsertionAdapter2;
import kotlinx.coroutines.flow.Flow;
import unnamed.MetadataRepository;
import unnamed.PooledStatementBindings;
import androidx.room.SharedSQLiteStatement;
public final class MetadataDao implements MetadataRepository {
    public final EntityInsertionAdapter2 __insertionAdapterOfAnalyticsMetadata;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final RoomDatabase __db;

    public MetadataDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAnalyticsMetadata = new AnalyticsMetadataInsertAdapter(database);
        this.__preparedStmtOfDeleteAll = new MetadataDeleteAdapter(database);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteMetadataCallable(this), continuation);
    }

    @Override
    public final Object insert(AnalyticsMetadata analyticsMetadata, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertMetadataCallable(this, analyticsMetadata), continuation);
    }

    @Override
    public final Flow getLatestMetadataFlow() {
        // Newest means the highest id, because of ORDER BY id DESC LIMIT 1. The false flag runs
        // the query outside a transaction. Listing metadata as the observed table makes Room
        // re-run the query after that table changes. The pooled query is obtained with 0 bound
        // arguments.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"metadata"}, new LatestMetadataQuery(this, PooledStatementBindings.obtain(0, "SELECT `metadata`.`artifactGuid` AS `artifactGuid`, `metadata`.`id` AS `id` FROM metadata ORDER BY id DESC LIMIT 1")));
    }
}
