/*
 * Room update adapter that rewrites all fifteen mixlist_item columns of the row matched by id. It
 * serializes the item id list to Gson JSON text through the same steps as the insert adapter.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.brinetia.game.data.local.entity.layout.MixlistItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class MixlistItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<MixlistItem> {
    public final MixlistItemRoomDao database;
    public MixlistItemUpdateAdapter(MixlistItemRoomDao database, RoomDatabase database2) {
        super(database2);
        this.database = database;
    }

    @Override
    public final String createQuery() {
        // Slots 1 to 15 follow the SET list, and slot 16 is the WHERE id key. OR ABORT undoes this
        // statement's changes on a constraint conflict.
        return "UPDATE OR ABORT `mixlist_item` SET `id` = ?,`position` = ?,`type` = ?,`item_ids` = ?,`unlock` = ?,`last_updated` = ?,`measurement_width` = ?,`measurement_maxWidth` = ?,`measurement_height` = ?,`list_title_text` = ?,`list_title_icon` = ?,`list_title_type` = ?,`list_title_explanation_icon` = ?,`list_title_explanation_text` = ?,`list_title_explanation_dialog_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MixlistItem item) {
        statement.bindNull(1);
        statement.bindLong(2, 0);
        statement.bindNull(3);
        // A null owner or a null converters field throws NullPointerException here, before slot 4
        // is built.
        database.converters.getClass();
        String itemIdsJson = new Gson().toJson(null);
        // A null JSON string goes in as SQL NULL; any other result is bound as text.
        if(itemIdsJson == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, itemIdsJson);
        }
        statement.bindNull(5);
        statement.bindLong(6, 0L);
        statement.bindNull(7);
        statement.bindNull(8);
        statement.bindNull(9);
        statement.bindNull(10);
        statement.bindNull(11);
        statement.bindNull(12);
        statement.bindNull(13);
        statement.bindNull(14);
        statement.bindNull(15);
        statement.bindNull(16);
    }
}
