/*
 * Inserts a list of dialogs through the DAO's insert adapter inside one transaction, so either all
 * rows from this call are stored or none are.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
class DialogInsertTask implements Callable {
    public final DialogDao dao;
    public final List dialogs;

    @Override
    public final Object call() {
        DialogDao dialogDao = dao;
        RoomDatabase database = dialogDao.database;
        database.beginTransaction();
        try {
            dialogDao.insertAdapter.insertAll(dialogs);
            // This line is reached only if insertAll returns normally. An exception skips it, and
            // endTransaction then rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public DialogInsertTask(DialogDao dialogDao, ArrayList dialogs) {
        this.dao = dialogDao;
        // The list is kept by reference, so the contents it has when call() runs are what get
        // inserted.
        this.dialogs = dialogs;
    }
}
