/*
 * Inserts a list of items through the game DAO's list insertion adapter inside one explicit
 * transaction, so either every row is stored or none is.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
class GameListInsertCallable implements Callable {
    public final List items;
    public final GameUpdateDaoImpl gameDao;

    public GameListInsertCallable(GameUpdateDaoImpl gameDao, ArrayList list) {
        this.gameDao = gameDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.gameDao.database.beginTransaction();
        try {
            GameUpdateDaoImpl gameUpdateDao = this.gameDao;
            gameUpdateDao.itemListInsertAdapter.insertAll(this.items);
            // Skipped when insertAll throws, so endTransaction then rolls the whole batch back.
            gameUpdateDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.gameDao.database.endTransaction();
        }
    }
}
