/*
 * Room insert adapter for the metadata table. bind copies one AnalyticsMetadata into the two
 * placeholders of the INSERT OR REPLACE query.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
class AnalyticsMetadataInsertAdapter extends EntityInsertionAdapter2<AnalyticsMetadata> {
    public AnalyticsMetadataInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        AnalyticsMetadata analyticsMetadata = (AnalyticsMetadata) entity;
        String artifactGuid = analyticsMetadata.artifactGuid;
        // A null artifactGuid is stored as SQL NULL, so the bind does not fail.
        if (artifactGuid == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, artifactGuid);
        }
        supportSQLiteStatement.bindLong(2, analyticsMetadata.counter);
    }

    @Override
    public final String createQuery() {
        // nullif turns a counter of 0 into NULL for the id column. Any other counter is written as
        // given, and it replaces an existing row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `metadata` (`artifactGuid`,`id`) VALUES (?,nullif(?, 0))";
    }
}
