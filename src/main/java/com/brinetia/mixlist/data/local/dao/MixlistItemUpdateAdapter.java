/*
 * Binds a MixlistItem to an UPDATE OR ABORT on mixlist_item. Placeholders 1 to 16 set every
 * column, with itemIds flattened to Gson JSON and the measurement and list title objects spread
 * over their columns, the same way the insert adapter binds them. Placeholder 17 selects the row
 * by id. An item whose id matches no row changes nothing, and no row is inserted.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem;

import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import unnamed.ItemMeasurement;
import unnamed.ListTitle;
import androidx.sqlite.db.SupportSQLiteStatement;
class MixlistItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<MixlistItem> {
    public final MixlistItemDaoImpl converters;

    public MixlistItemUpdateAdapter(MixlistItemDaoImpl mixlistItemDaoImpl, RoomDatabase database) {
        super(database);
        this.converters = mixlistItemDaoImpl;
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement and undoes its change. Both
        // placeholder 1 and placeholder 17 bind the item's id, so the id column is rewritten to
        // the same value it is looked up by.
        return "UPDATE OR ABORT `mixlist_item` SET `id` = ?,`position` = ?,`type` = ?,`tag` = ?,`item_ids` = ?,`unlock` = ?,`last_updated` = ?,`measurement_width` = ?,`measurement_maxWidth` = ?,`measurement_height` = ?,`list_title_text` = ?,`list_title_icon` = ?,`list_title_type` = ?,`list_title_explanation_icon` = ?,`list_title_explanation_text` = ?,`list_title_explanation_dialog_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MixlistItem entity) {
        // The parameter is already typed, so unlike the insert adapter no cast is needed.
        MixlistItem mixlistItem = entity;
        String id = mixlistItem.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // position and lastUpdated are primitives and are always bound as integers.
        statement.bindLong(2, mixlistItem.position);
        String type = mixlistItem.type;
        if (type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, type);
        }
        String tag = mixlistItem.tag;
        if (tag == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, tag);
        }
        List itemIds = mixlistItem.itemIds;
        // The list is serialized with a new Gson on every bind, the same way the insert adapter
        // does it, so both adapters store item_ids in the same text form.
        String jsonString = new Gson().toJson(itemIds);
        if (jsonString == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, jsonString);
        }
        Long unlock = mixlistItem.unlock;
        // A null unlock is stored as NULL rather than 0.
        if (unlock == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, unlock.longValue());
        }
        statement.bindLong(7, mixlistItem.lastUpdated);
        ItemMeasurement measurement = mixlistItem.measurement;
        // height is always bound once a measurement exists, while width and maxWidth can each be
        // NULL.
        if (measurement != null) {
            Integer width = measurement.width;
            if (width == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, width.intValue());
            }
            Integer maxWidth = measurement.maxWidth;
            if (maxWidth == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, maxWidth.intValue());
            }
            statement.bindLong(10, measurement.height);
        } else {
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
        }
        ListTitle listTitle = mixlistItem.listTitle;
        // Unlike the insert adapter, this branch does not return, because placeholder 17 still has
        // to be bound after the title columns.
        if (listTitle != null) {
            String text = listTitle.text;
            if (text == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, text);
            }
            String iconUrl = listTitle.iconUrl;
            if (iconUrl == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, iconUrl);
            }
            String titleType = listTitle.type;
            if (titleType == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, titleType);
            }
            String explanationIconUrl = listTitle.explanationIconUrl;
            if (explanationIconUrl == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, explanationIconUrl);
            }
            String explanationText = listTitle.explanationText;
            if (explanationText == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, explanationText);
            }
            String explanationDialogId = listTitle.explanationDialogId;
            if (explanationDialogId == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, explanationDialogId);
            }
        } else {
            // Without a list title, columns 11 to 16 become NULL.
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
        }
        // The id is bound again for the WHERE clause.
        String whereId = mixlistItem.id;
        // A null id binds NULL. In SQL, id = NULL never matches, so such an update changes no row.
        if (whereId == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, whereId);
        }
    }
}
