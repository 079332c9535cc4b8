/*
 * One-shot callable that runs a welcomeBonus query and turns each row into a WelcomeBonus,
 * returning all of them as a list. Columns are read by position, so the query must select hostApp,
 * hostAppTitle, credits, imageUrl and type, then a sixth integer column, in that order. Both the
 * cursor and the query are released in finally.
 */
package com.brinetia.brinetia.database.dao.bonus;

import android.database.Cursor;

import com.brinetia.common.model.models.bonus.WelcomeBonus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class WelcomeBonusListQuery implements Callable<List<WelcomeBonus>> {
    public final WelcomeBonusDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final List<WelcomeBonus> call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // The list is sized to the row count and is empty, not null, when no rows match.
            final List<WelcomeBonus> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String type;
                final String hostApp;
                if (cursor.isNull(0)) {
                    hostApp = null;
                } else {
                    hostApp = cursor.getString(0);
                }
                final String hostAppTitle;
                if (cursor.isNull(1)) {
                    hostAppTitle = null;
                } else {
                    hostAppTitle = cursor.getString(1);
                }
                final int credits;
                credits = cursor.getInt(2);
                final String imageUrl;
                if (cursor.isNull(3)) {
                    imageUrl = null;
                } else {
                    imageUrl = cursor.getString(3);
                }
                if (cursor.isNull(4)) {
                    type = null;
                } else {
                    type = cursor.getString(4);
                }
                // The constructor takes credits before hostAppTitle, unlike the column order, and
                // does not take the sixth column.
                final WelcomeBonus welcomeBonus = new WelcomeBonus(hostApp, credits, hostAppTitle, imageUrl, type);
                // The sixth column's integer is passed to g after construction.
                welcomeBonus.g(cursor.getInt(5));
                list.add(welcomeBonus);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
    public WelcomeBonusListQuery(WelcomeBonusDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
