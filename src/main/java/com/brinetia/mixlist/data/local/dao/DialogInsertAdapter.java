package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.Dialog;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Binds a Dialog to the eight placeholders of createQuery. Indexes 1 to 8 must follow the column
 * list, with id first.
 */
class DialogInsertAdapter extends EntityInsertionAdapter2<Dialog> {
    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a dialog colliding on a unique key instead of failing the insert.
        return "INSERT OR REPLACE INTO `dialog` (`id`,`type`,`title`,`body`,`positive_text`,`negative_text`,`image_url`,`title_icon_url`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Dialog dialog = (Dialog) entity;
        // All eight fields are strings, and each null binds SQL NULL, never an empty string.
        String str = dialog.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = dialog.type;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = dialog.title;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = dialog.body;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        String str5 = dialog.positiveText;
        if (str5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str5);
        }
        String str6 = dialog.negativeText;
        if (str6 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str6);
        }
        String str7 = dialog.imageUrl;
        if (str7 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str7);
        }
        String str8 = dialog.titleIconUrl;
        if (str8 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str8);
        }
    }

    public DialogInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
