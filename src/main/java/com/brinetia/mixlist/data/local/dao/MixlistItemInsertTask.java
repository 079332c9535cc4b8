package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
/**
 * Inserts a list of mixlist items through DialogDaoImpl's insertion adapter inside one
 * transaction, so either all rows from this call are stored or none are.
 */
class MixlistItemInsertTask implements Callable {
    public final DialogDaoImpl dao;
    public final List items;

    @Override
    public final Object call() {
        DialogDaoImpl dialogDaoImpl = dao;
        RoomDatabase database = dialogDaoImpl.database;
        database.beginTransaction();
        try {
            dialogDaoImpl.insertionAdapter.insertAll(items);
            // This line is reached only if insertAll returns normally; otherwise endTransaction
            // rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public MixlistItemInsertTask(DialogDaoImpl dialogDaoImpl, ArrayList items) {
        this.dao = dialogDaoImpl;
        // The list is kept by reference and read only when call() runs.
        this.items = items;
    }
}
