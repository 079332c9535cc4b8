/*
 * Runs a bound query against the navigation DAO's database and maps each cursor row to a
 * NavigationItem. The items come back as an ArrayList, which is empty when no rows match.
 */
package com.brinetia.mixlist.data.local.dao;

import android.database.Cursor;

import com.brinetia.mixlist.data.local.entity.data.NavigationItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import unnamed.PooledStatementBindings;

class NavigationItemsQuery implements Callable {
    public final NavigationDao dao;
    public final PooledStatementBindings query;

    @Override
    public final void finalize() {
        // The bound query is released only here, when the callable is finalized; call never
        // releases it.
        this.query.release();
    }

    public NavigationItemsQuery(NavigationDao dao, PooledStatementBindings query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Presized to the row count. Rows are read by position, so the query must select id,
            // text, image, start color, end color and destination in that order.
            ArrayList items = new ArrayList(cursor.getCount());
            while(true) {
                if(!cursor.moveToNext()) {
                    break;
                }

                String destination = null;
                // Each of the six columns maps a SQL NULL to a Java null.
                String id = !cursor.isNull(0) ? cursor.getString(0) : null;
                String text = !cursor.isNull(1) ? cursor.getString(1) : null;
                String image = !cursor.isNull(2) ? cursor.getString(2) : null;
                String startColor = !cursor.isNull(3) ? cursor.getString(3) : null;
                String endColor = !cursor.isNull(4) ? cursor.getString(4) : null;
                if(!cursor.isNull(5)) {
                    destination = cursor.getString(5);
                }

                items.add(new NavigationItem(id, text, image, startColor, endColor, destination));
            }

            return items;
        }
        finally {
            // Closed in the finally, so the cursor is freed even when reading a row throws.
            cursor.close();
        }
    }
}
