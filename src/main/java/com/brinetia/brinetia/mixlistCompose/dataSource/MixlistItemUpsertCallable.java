/*
 * Upserts one MixlistItem through the DAO's upsertion adapter inside a transaction and returns the
 * reported row id, boxed as a Long.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

class MixlistItemUpsertCallable implements Callable {
    public final MixlistDaoImpl dao;
    public final MixlistItem item;

    public MixlistItemUpsertCallable(MixlistDaoImpl dao, MixlistItem item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            long rowId = this.dao.__upsertionAdapterOfMixlistItem.insertAndReturnId(this.item);
            this.dao.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            // Always ends the transaction; a write only commits when setTransactionSuccessful was
            // reached before an exception could occur.
            this.dao.__db.endTransaction();
        }
    }
}
