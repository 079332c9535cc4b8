package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem;

import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import unnamed.ItemMeasurement;
import unnamed.ListTitle;
import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Uses the same 16-column binding as the insert adapter, plus the id again at index 17 for WHERE.
 * Both bind methods must stay in step with their column lists.
 */
class MixlistItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<MixlistItem> {
    public final MixlistItemDaoImpl converters;

    public MixlistItemUpdateAdapter(MixlistItemDaoImpl mixlistItemDaoImpl, RoomDatabase database) {
        super(database);
        this.converters = mixlistItemDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT undoes this statement's changes on a constraint failure. Both id bindings come
        // from the same field, so the row keeps its id, and an id with no matching row updates
        // nothing.
        return "UPDATE OR ABORT `mixlist_item` SET `id` = ?,`position` = ?,`type` = ?,`tag` = ?,`item_ids` = ?,`unlock` = ?,`last_updated` = ?,`measurement_width` = ?,`measurement_maxWidth` = ?,`measurement_height` = ?,`list_title_text` = ?,`list_title_icon` = ?,`list_title_type` = ?,`list_title_explanation_icon` = ?,`list_title_explanation_text` = ?,`list_title_explanation_dialog_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MixlistItem entity) {
        MixlistItem mixlistItem = (MixlistItem) entity;
        String str = mixlistItem.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // position and lastUpdated are primitives, so they are always bound.
        statement.bindLong(2, mixlistItem.position);
        String str2 = mixlistItem.type;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = mixlistItem.tag;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        List itemIds = mixlistItem.itemIds;
        // Item ids are written as JSON text, the same form the insert adapter uses.
        String jsonString = new Gson().toJson(itemIds);
        if (jsonString == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, jsonString);
        }
        // A null unlock stays NULL, not 0.
        Long l = mixlistItem.unlock;
        if (l == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, l.longValue());
        }
        statement.bindLong(7, mixlistItem.lastUpdated);
        ItemMeasurement measurement = mixlistItem.measurement;
        // A null measurement sets all three columns to NULL. Otherwise height always fills column
        // 10.
        if (measurement != null) {
            Integer num = measurement.width;
            if (num == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, num.intValue());
            }
            Integer num2 = measurement.maxWidth;
            if (num2 == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, num2.intValue());
            }
            statement.bindLong(10, measurement.height);
        } else {
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
        }
        ListTitle listTitle = mixlistItem.listTitle;
        // Unlike the insert adapter this branch doesn't return early, because index 17 still has
        // to be bound after it.
        if (listTitle != null) {
            String str4 = listTitle.text;
            if (str4 == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, str4);
            }
            String str5 = listTitle.iconUrl;
            if (str5 == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, str5);
            }
            String str6 = listTitle.type;
            if (str6 == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, str6);
            }
            String str7 = listTitle.explanationIconUrl;
            if (str7 == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, str7);
            }
            String str8 = listTitle.explanationText;
            if (str8 == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, str8);
            }
            String str9 = listTitle.explanationDialogId;
            if (str9 == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, str9);
            }
        } else {
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
        }
        // The id is bound again for the WHERE clause.
        String str10 = mixlistItem.id;
        if (str10 == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, str10);
        }
    }
}
