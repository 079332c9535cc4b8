/*
 * Writes one GameXpUpdate through the DAO's xp adapter inside a transaction and returns Unit for
 * the suspend caller.
 */
package com.brinetia.mixlist.data.local.dao;

import com.brinetia.mixlist.data.local.entity.data.GameXpUpdate;

import java.util.concurrent.Callable;

import kotlin.Unit;
class GameXpUpdateInsertTask implements Callable {
    public final GameUpdateDaoImpl dao;
    public final GameXpUpdate xpUpdate;

    public GameXpUpdateInsertTask(GameUpdateDaoImpl dao, GameXpUpdate xpUpdate) {
        this.dao = dao;
        this.xpUpdate = xpUpdate;
    }

    @Override
    public final Object call() {
        // An exception from handle skips setTransactionSuccessful, so endTransaction in the
        // finally rolls the write back.
        this.dao.database.beginTransaction();
        try {
            this.dao.xpUpdateInsertAdapter.handle(this.xpUpdate);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
