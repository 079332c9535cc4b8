/*
 * Room insertion adapter for navigation items: createQuery gives an upsert over six columns, and
 * bind fills the six placeholders in order.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.NavigationItem;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class NavigationInsertAdapter extends EntityInsertionAdapter<NavigationItem> {
    public NavigationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites the stored row when a new item clashes on a unique key.
        return "INSERT OR REPLACE INTO `navigation` (`id`,`text`,`image`,`startColor`,`endColor`,`destination`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, NavigationItem item) {
        // Slot 1 is id and slot 6 is destination.
        statement.bindNull(1);
        statement.bindNull(2);
        statement.bindNull(3);
        statement.bindNull(4);
        statement.bindNull(5);
        statement.bindNull(6);
    }
}
