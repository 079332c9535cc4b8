/*
 * Inserts one Game on whichever thread runs call(): it opens a transaction on the DAO's database,
 * inserts through the DAO's insert adapter and returns the reported row id, boxed as a Long.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;
import com.brinetia.common.model.models.game.Game;

import java.util.concurrent.Callable;

class GameInsertCallable implements Callable {
    public final GameDaoImpl dao;
    public final Game game;

    public GameInsertCallable(GameDaoImpl dao, Game game) {
        this.dao = dao;
        this.game = game;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            long rowId = this.dao.__insertAdapterOfGame.insertAndReturnId(this.game);
            this.dao.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            // endTransaction runs even if the insert throws, and then rolls back because success
            // was never marked.
            this.dao.__db.endTransaction();
        }
    }
}
