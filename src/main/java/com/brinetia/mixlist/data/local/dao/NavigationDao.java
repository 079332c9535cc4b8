/*
 * Room DAO for the navigation table. It holds an insert adapter and a delete statement built on
 * the given database, and exposes every row as a Flow. fetchList and fetchOnce run their task
 * callables through CoroutinesRoom.execute with the transaction flag set.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.AsyncRepository;
import unnamed.EntityInsertionAdapter2;
import kotlinx.coroutines.flow.Flow;
import unnamed.PooledStatementBindings;
import androidx.room.SharedSQLiteStatement;
public final class NavigationDao implements AsyncRepository {
    public final EntityInsertionAdapter2 insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;
    public final RoomDatabase database;

    public NavigationDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NavigationItemInsertAdapter(database);
        this.deleteAdapter = new NavigationDeleteAllQuery(database);
    }

    @Override
    public final Flow getFlow() {
        // Selects all six columns of every navigation row, with no filter or ordering. Naming
        // navigation as the observed table makes Room emit again after that table changes, and the
        // pooled query is obtained with 0 bound arguments.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"navigation"}, new NavigationItemsQuery(this, PooledStatementBindings.obtain(0, "SELECT `navigation`.`id` AS `id`, `navigation`.`text` AS `text`, `navigation`.`image` AS `image`, `navigation`.`startColor` AS `startColor`, `navigation`.`endColor` AS `endColor`, `navigation`.`destination` AS `destination` FROM navigation")));
    }

    @Override
    public final Object fetchList(ArrayList list, Continuation continuation) {
        // The given list is passed unchanged to NavigationItemsInsertTask.
        return CoroutinesRoom.execute(this.database, true, new NavigationItemsInsertTask(this, list), continuation);
    }

    @Override
    public final Object fetchOnce(Continuation continuation) {
        // Takes no list and runs NavigationResetTask, with the transaction flag set as in
        // fetchList.
        return CoroutinesRoom.execute(this.database, true, new NavigationResetTask(this), continuation);
    }
}
