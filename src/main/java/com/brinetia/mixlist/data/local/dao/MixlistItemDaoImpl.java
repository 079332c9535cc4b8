/*
 * Implements MixlistItemDao over the mixlist_item table with Room. observeItems returns a Flow
 * that re-runs a SELECT through MixlistItemQueryCallable whenever the table changes. deleteAll and
 * saveItems run callables through CoroutinesRoom.execute in a transaction. Those callables read
 * the database, the shared delete statement and the insertion adapter from this DAO's public
 * fields.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import unnamed.EntityInsertionAdapter2;
import com.brinetia.game.data.local.converter.Converters;
import unnamed.MixlistItemDao;
import unnamed.PooledStatementBindings;
import androidx.room.SharedSQLiteStatement;
public final class MixlistItemDaoImpl implements MixlistItemDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter2 insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final Converters converter = new Converters();

    public MixlistItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MixlistItemInsertAdapter(this, database);
        new MixlistItemUpdateAdapter(this, database);
        this.deleteAllStatement = new MixlistItemDeleteStatement(database);
    }

    @Override
    public final Flow observeItems() {
        // Returns only the newest batch: rows whose last_updated equals the table maximum, ordered
        // by position. For example, with last_updated values 100, 100 and 200, only the row at 200
        // is emitted. This column order fixes the indices MixlistItemQueryCallable reads:
        // measurement first, then list title, then the item fields.
        PooledStatementBindings query = PooledStatementBindings.obtain(0, "\n            SELECT `measurement_width`, `measurement_maxWidth`, `measurement_height`, `list_title_text`, `list_title_icon`, `list_title_type`, `list_title_explanation_icon`, `list_title_explanation_text`, `list_title_explanation_dialog_id`, `mixlist_item`.`id` AS `id`, `mixlist_item`.`position` AS `position`, `mixlist_item`.`type` AS `type`, `mixlist_item`.`tag` AS `tag`, `mixlist_item`.`item_ids` AS `item_ids`, `mixlist_item`.`unlock` AS `unlock`, `mixlist_item`.`last_updated` AS `last_updated` FROM mixlist_item\n            WHERE last_updated = (\n                SELECT MAX(last_updated) FROM mixlist_item\n            )\n            ORDER BY position\n        ");
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"mixlist_item"}, new MixlistItemQueryCallable(this, query));
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // The shared DELETE runs in a transaction; completion resumes the continuation.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MixlistItemDeleteCallable(this), continuation);
    }

    @Override
    public final Object saveItems(ArrayList list, Continuation continuation) {
        // The callable only calls insertAll; clearing old rows is the separate deleteAll call.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MixlistItemReplaceCallable(this, list), continuation);
    }
}
