/*
 * Writes one GameBadgeUpdate through the DAO's badge adapter inside a database transaction, then
 * returns Kotlin's Unit so the callable can back a suspend DAO method.
 */
package com.brinetia.mixlist.data.local.dao;

import com.brinetia.mixlist.data.local.entity.data.GameBadgeUpdate;

import java.util.concurrent.Callable;

import kotlin.Unit;
class GameBadgeUpdateInsertTask implements Callable {
    public final GameUpdateDaoImpl dao;
    public final GameBadgeUpdate badgeUpdate;

    public GameBadgeUpdateInsertTask(GameUpdateDaoImpl dao, GameBadgeUpdate badgeUpdate) {
        this.dao = dao;
        this.badgeUpdate = badgeUpdate;
    }

    @Override
    public final Object call() {
        // If handle throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // rolls the write back.
        this.dao.database.beginTransaction();
        try {
            this.dao.badgeUpdateInsertAdapter.handle(this.badgeUpdate);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
