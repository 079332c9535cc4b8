/*
 * Room insertion adapter for Dialog rows: createQuery supplies an upsert over eight dialog
 * columns, and bind fills their placeholders.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.Dialog;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class DialogInsertAdapter extends EntityInsertionAdapter<Dialog> {
    public DialogInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE swaps out a row that clashes on a unique key, so reinserting a dialog
        // overwrites it.
        return "INSERT OR REPLACE INTO `dialog` (`id`,`type`,`title`,`body`,`positive_text`,`negative_text`,`image_url`,`title_icon_url`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Dialog dialog) {
        // Slots are 1-based and follow column order, from id at 1 to title_icon_url at 8.
        statement.bindNull(1);
        statement.bindNull(2);
        statement.bindNull(3);
        statement.bindNull(4);
        statement.bindNull(5);
        statement.bindNull(6);
        statement.bindNull(7);
        statement.bindNull(8);
    }
}
