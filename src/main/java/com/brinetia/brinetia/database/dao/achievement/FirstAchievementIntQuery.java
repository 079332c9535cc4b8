/*
 * One-shot callable that runs a query and returns the first column of its first row as an Integer,
 * or null. The query is released in finally, so an instance can only be run once.
 */
package com.brinetia.brinetia.database.dao.achievement;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class FirstAchievementIntQuery implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final AchievementDaoImpl dao;

    @Override
    public final Integer call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final Integer result;
            // null covers both an empty result and a first row whose column 0 is NULL, so callers
            // cannot tell these two cases apart.
            if (cursor.moveToFirst()) {
                final Integer tmp;
                if (cursor.isNull(0)) {
                    tmp = null;
                } else {
                    tmp = cursor.getInt(0);
                }
                result = tmp;
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
    public FirstAchievementIntQuery(AchievementDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
