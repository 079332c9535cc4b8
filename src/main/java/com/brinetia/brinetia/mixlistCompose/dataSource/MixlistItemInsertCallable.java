/*
 * Inserts one MixlistItem through the DAO's insert adapter inside a transaction and returns the
 * reported row id, boxed as a Long.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

class MixlistItemInsertCallable implements Callable {
    public final MixlistDaoImpl dao;
    public final MixlistItem item;

    public MixlistItemInsertCallable(MixlistDaoImpl dao, MixlistItem mixlistItem) {
        this.dao = dao;
        this.item = mixlistItem;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            long rowId = this.dao.__insertAdapterOfMixlistItem.insertAndReturnId(this.item);
            this.dao.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            // Runs on every path, so an exception from the insert rolls the transaction back
            // before it reaches the caller.
            this.dao.__db.endTransaction();
        }
    }
}
