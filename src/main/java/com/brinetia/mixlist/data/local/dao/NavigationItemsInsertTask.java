/*
 * Inserts a list of navigation entries through the DAO's insert adapter in a single transaction,
 * so either every row commits or, on an exception, none do.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
class NavigationItemsInsertTask implements Callable {
    public final NavigationDao dao;
    /**
     * Holds the ArrayList given to the constructor; the list is not copied.
     */
    public final List items;

    public NavigationItemsInsertTask(NavigationDao dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insertAll(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
