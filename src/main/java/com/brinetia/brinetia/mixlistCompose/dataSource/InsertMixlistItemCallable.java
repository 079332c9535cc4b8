/*
 * Runs one call on the dao's shared database and adapter with the given item and returns Unit; the
 * finally block makes f run on the database whether or not e or p throws.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertMixlistItemCallable implements Callable {
    public final MixlistDaoImpl dao;
    public final MixlistItem item;

    @Override
    public final Object call() {
        dao.__db.c();
        try {
            dao.__deletionAdapterOfMixlistItem.e(item);
            dao.__db.p();
            return Unit.INSTANCE;
        } finally {
            dao.__db.f();
        }
    }

    public InsertMixlistItemCallable(final MixlistDaoImpl dao, final MixlistItem item) {
        this.dao = dao;
        this.item = item;
    }
}
