/*
 * Stores a list of mixlist items through the DAO's insertion adapter inside one transaction and
 * returns Unit; it only inserts and deletes nothing itself.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
class MixlistItemReplaceCallable implements Callable {
    public final List items;
    public final MixlistItemDaoImpl mixlistItemDao;

    public MixlistItemReplaceCallable(MixlistItemDaoImpl mixlistItemDao, ArrayList list) {
        this.mixlistItemDao = mixlistItemDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.mixlistItemDao.database.beginTransaction();
        try {
            MixlistItemDaoImpl mixlistItemDaoImpl = this.mixlistItemDao;
            mixlistItemDaoImpl.insertionAdapter.insertAll(this.items);
            // Skipped if insertAll throws, so endTransaction rolls back every row of the batch.
            mixlistItemDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.mixlistItemDao.database.endTransaction();
        }
    }
}
