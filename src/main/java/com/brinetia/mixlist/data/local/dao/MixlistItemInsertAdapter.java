/*
 * Binds a MixlistItem to an INSERT OR REPLACE into mixlist_item, flattening its nested parts into
 * columns. The itemIds list becomes a JSON string through Gson, the measurement object fills three
 * measurement_ columns, and the list title fills six list_title_ columns. A null nested object
 * binds NULL to all of its columns. The 16 placeholders follow the column order in createQuery.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.brinetia.mixlist.data.local.entity.layout.MixlistItem;

import java.util.List;

import unnamed.EntityInsertionAdapter2;
import unnamed.ItemMeasurement;
import unnamed.ListTitle;
import androidx.sqlite.db.SupportSQLiteStatement;
class MixlistItemInsertAdapter extends EntityInsertionAdapter2<MixlistItem> {
    public final MixlistItemDaoImpl converters;

    public MixlistItemInsertAdapter(MixlistItemDaoImpl mixlistItemDaoImpl, RoomDatabase database) {
        super(database);
        this.converters = mixlistItemDaoImpl;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, inserting an item whose unique key already exists replaces the stored
        // row.
        return "INSERT OR REPLACE INTO `mixlist_item` (`id`,`position`,`type`,`tag`,`item_ids`,`unlock`,`last_updated`,`measurement_width`,`measurement_maxWidth`,`measurement_height`,`list_title_text`,`list_title_icon`,`list_title_type`,`list_title_explanation_icon`,`list_title_explanation_text`,`list_title_explanation_dialog_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Passing anything other than a MixlistItem throws ClassCastException.
        MixlistItem mixlistItem = (MixlistItem) entity;
        String id = mixlistItem.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // position and lastUpdated are primitives bound directly, so those columns never receive
        // NULL from this adapter.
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
        // A new Gson instance serializes the list on every bind. Example: a list of the strings a
        // and b is stored as the text ["a","b"].
        String jsonString = new Gson().toJson(itemIds);
        if (jsonString == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, jsonString);
        }
        Long unlock = mixlistItem.unlock;
        // unlock is a boxed Long, so a missing value is stored as NULL rather than 0.
        if (unlock == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, unlock.longValue());
        }
        statement.bindLong(7, mixlistItem.lastUpdated);
        ItemMeasurement measurement = mixlistItem.measurement;
        // When a measurement exists, width and maxWidth can still be NULL individually, but height
        // is a primitive and is always bound.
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
            // Without a measurement, all three measurement columns become NULL.
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
        }
        ListTitle listTitle = mixlistItem.listTitle;
        // Each title field is bound on its own. Both branches for column 16 return, so the
        // all-NULL block below runs only when listTitle is null.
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
                return;
            } else {
                statement.bindString(16, explanationDialogId);
                return;
            }
        }
        // This block is reached only when there is no list title, and it sets columns 11 to 16 to
        // NULL.
        statement.bindNull(11);
        statement.bindNull(12);
        statement.bindNull(13);
        statement.bindNull(14);
        statement.bindNull(15);
        statement.bindNull(16);
    }
}
