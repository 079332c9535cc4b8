/*
 * Implements ItemRepository over the dialog table with Room. observeItems returns a Flow that
 * re-runs a full-table SELECT through DialogQueryCallable whenever Room sees the dialog table
 * change. loadAll and saveItems hand tasks to CoroutinesRoom.execute, which runs them as
 * suspending calls inside a transaction. The callable and the tasks receive this DAO and reach the
 * database and adapters through its public fields.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import unnamed.EntityInsertionAdapter2;
import unnamed.ItemRepository;
import unnamed.PooledStatementBindings;
import androidx.room.SharedSQLiteStatement;
public final class DialogDaoImpl implements ItemRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter2 insertionAdapter;
    public final SharedSQLiteStatement deletionAdapter;

    public DialogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DialogInsertAdapter(database);
        this.deletionAdapter = new DialogDeleteAllQuery(database);
    }

    @Override
    public final Flow observeItems() {
        // No arguments are bound, so zero bindings are requested; the selected column order is the
        // index order DialogQueryCallable reads.
        PooledStatementBindings query = PooledStatementBindings.obtain(0, "SELECT `dialog`.`id` AS `id`, `dialog`.`type` AS `type`, `dialog`.`title` AS `title`, `dialog`.`body` AS `body`, `dialog`.`positive_text` AS `positive_text`, `dialog`.`negative_text` AS `negative_text`, `dialog`.`image_url` AS `image_url`, `dialog`.`title_icon_url` AS `title_icon_url` FROM dialog");
        // Read outside a transaction; only changes to the dialog table trigger a new emission.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"dialog"}, new DialogQueryCallable(this, query));
    }

    @Override
    public final Object loadAll(Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MixlistItemDeleteTask(this), continuation);
    }

    @Override
    public final Object saveItems(ArrayList list, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MixlistItemInsertTask(this, list), continuation);
    }
}
