/*
 * Updates one Game inside a transaction on the DAO's database and commits only if handle returns
 * without throwing.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;
import com.brinetia.common.model.models.game.Game;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GameUpdateCallable implements Callable {
    public final GameDaoImpl dao;
    public final Game game;

    public GameUpdateCallable(GameDaoImpl dao, Game game) {
        this.dao = dao;
        this.game = game;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            this.dao.__updateAdapterOfGame.handle(this.game);
            this.dao.__db.setTransactionSuccessful();
            // The row count from handle is discarded, and Unit.INSTANCE is returned as the empty
            // result that Kotlin callers expect.
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
