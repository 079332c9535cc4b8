/*
 * Writes a NavigationItem into the navigation table as one INSERT OR REPLACE row of six text
 * columns. bind fills the placeholders in createQuery's column order, binding NULL for any null
 * field and the string otherwise.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.NavigationItem;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
class NavigationItemInsertAdapter extends EntityInsertionAdapter2<NavigationItem> {
    public NavigationItemInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts on a primary key or unique constraint is deleted
        // and replaced, so every column takes the new values, nulls included.
        return "INSERT OR REPLACE INTO `navigation` (`id`,`text`,`image`,`startColor`,`endColor`,`destination`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // bind takes Object, so a non-NavigationItem entity fails on this cast.
        NavigationItem navigationItem = (NavigationItem) entity;
        String id = navigationItem.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String text = navigationItem.text;
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, text);
        }
        String image = navigationItem.image;
        if (image == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, image);
        }
        // Colors are stored as the given text; nothing here parses or validates them.
        String startColor = navigationItem.startColor;
        if (startColor == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, startColor);
        }
        String endColor = navigationItem.endColor;
        if (endColor == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, endColor);
        }
        String destination = navigationItem.destination;
        if (destination == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, destination);
        }
    }
}
