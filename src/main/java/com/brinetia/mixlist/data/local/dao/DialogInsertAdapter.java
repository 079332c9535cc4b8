/*
 * Maps a Dialog onto an INSERT OR REPLACE for the dialog table, binding its eight string fields in
 * the column order given by createQuery.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.Dialog;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
class DialogInsertAdapter extends EntityInsertionAdapter2<Dialog> {
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that collides with an existing unique key replaces that row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `dialog` (`id`,`type`,`title`,`body`,`positive_text`,`negative_text`,`image_url`,`title_icon_url`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast assumes callers pass only Dialog objects; anything else throws
        // ClassCastException.
        Dialog dialog = (Dialog) entity;
        String id = dialog.id;
        // Every field follows the same pattern: a null value is bound explicitly with bindNull
        // instead of being passed to bindString. Placeholder indices 1 to 8 must stay aligned with
        // the column list in createQuery, so reordering either one without the other stores values
        // in the wrong columns.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String type = dialog.type;
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        String title = dialog.title;
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, title);
        }
        String body = dialog.body;
        if (body == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, body);
        }
        String positiveText = dialog.positiveText;
        if (positiveText == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, positiveText);
        }
        String negativeText = dialog.negativeText;
        if (negativeText == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, negativeText);
        }
        String imageUrl = dialog.imageUrl;
        if (imageUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, imageUrl);
        }
        String titleIconUrl = dialog.titleIconUrl;
        if (titleIconUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, titleIconUrl);
        }
    }

    public DialogInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
