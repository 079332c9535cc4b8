/*
 * A shared statement that removes all rows from the metadata table. DeleteMetadataCallable runs it
 * through MetadataDao.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;
class MetadataDeleteAdapter extends SharedSQLiteStatement {
    public MetadataDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM metadata";
    }
}
