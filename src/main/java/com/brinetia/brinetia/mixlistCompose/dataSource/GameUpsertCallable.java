/*
 * Writes one Game through the DAO's upsertion adapter inside a transaction and returns the row id
 * from insertAndReturnId, boxed as a Long.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;
import com.brinetia.common.model.models.game.Game;

import java.util.concurrent.Callable;

class GameUpsertCallable implements Callable {
    public final GameDaoImpl dao;
    public final Game game;

    public GameUpsertCallable(GameDaoImpl dao, Game game) {
        this.dao = dao;
        this.game = game;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            long rowId = this.dao.__upsertionAdapterOfGame.insertAndReturnId(this.game);
            this.dao.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            // The finally block commits only if setTransactionSuccessful ran, so an insert that
            // throws leaves no partial write.
            this.dao.__db.endTransaction();
        }
    }
}
