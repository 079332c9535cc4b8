/*
 * Maps each row of the latest-batch mixlist_item SELECT into a MixlistItem. It rebuilds the nested
 * ItemMeasurement and ListTitle from their flattened columns and the id list from one text column.
 * Indices come from the SELECT: 0 to 2 are measurement, 3 to 8 the list title, and 9 to 15 the
 * item itself. Rows keep the query's position order.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.brinetia.mixlist.data.local.entity.layout.MixlistItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.brinetia.game.data.local.converter.Converters;
import unnamed.ListTitle;
import unnamed.ItemMeasurement;
import unnamed.PooledStatementBindings;

class MixlistItemQueryCallable implements Callable {
    public final PooledStatementBindings statement;
    public final MixlistItemDaoImpl mixlistItemDao;

    public MixlistItemQueryCallable(MixlistItemDaoImpl mixlistItemDaoImpl, PooledStatementBindings statement) {
        this.mixlistItemDao = mixlistItemDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The cursor is used directly, not copied, and no cancellation signal is given.
        Cursor cursor = DBUtil.query(mixlistItemDao.database, statement, false, null);
        try {
            // Preallocated to the row count; no rows gives an empty list.
            List<MixlistItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(9) ? null : cursor.getString(9);
                // position and last_updated use primitive getters with no NULL check, unlike the
                // nullable columns around them.
                int position = cursor.getInt(10);
                String type = cursor.isNull(11) ? null : cursor.getString(11);
                String tag = cursor.isNull(12) ? null : cursor.getString(12);
                String itemIds = cursor.isNull(13) ? null : cursor.getString(13);
                // item_ids is stored as one text column and turned into a list by Converters.toIdItems.
                // A NULL column is passed to it as null.
                List itemIdList = Converters.toIdItems(itemIds);
                // unlock stays nullable: a NULL column gives a null Long, not zero.
                Long unlock = cursor.isNull(14) ? null : Long.valueOf(cursor.getLong(14));
                long lastUpdated = cursor.getLong(15);
                // Embedded objects are null when all of their columns are null.
                ItemMeasurement measurement;
                // ItemMeasurement is null only if all three columns are NULL. If any one is set it is
                // built, with the unset Integer fields left null.
                if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2)) {
                    measurement = null;
                } else {
                    Integer width = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    Integer maxWidth = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                    // height is read with getInt and no null check, unlike width and maxWidth.
                    int height = cursor.getInt(2);
                    measurement = new ItemMeasurement(width, maxWidth, height);
                }
                ListTitle listTitle;
                // The same rule holds for ListTitle over its six columns: any one set builds it.
                // For example, only list_title_text set gives a ListTitle with that text and five
                // null fields, while all six NULL gives null.
                if (cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8)) {
                    listTitle = null;
                } else {
                    String text = cursor.isNull(3) ? null : cursor.getString(3);
                    String icon = cursor.isNull(4) ? null : cursor.getString(4);
                    String titleType = cursor.isNull(5) ? null : cursor.getString(5);
                    String explanationIcon = cursor.isNull(6) ? null : cursor.getString(6);
                    String explanationText = cursor.isNull(7) ? null : cursor.getString(7);
                    String explanationDialogId = cursor.isNull(8) ? null : cursor.getString(8);
                    listTitle = new ListTitle(text, icon, titleType, explanationIcon, explanationText, explanationDialogId);
                }
                items.add(new MixlistItem(id, position, type, tag, itemIdList, unlock, lastUpdated, measurement, listTitle));
            }
            return items;
        } finally {
            // Closed even if a row fails to map.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Released only on garbage collection, since the Flow may call this callable repeatedly.
        statement.release();
    }
}
