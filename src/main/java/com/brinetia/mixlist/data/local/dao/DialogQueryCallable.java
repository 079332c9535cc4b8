/*
 * Turns each row of the dialog SELECT into a Dialog by copying eight nullable text columns by
 * index, and returns the list. Room's Flow can call it again on each table change, so the
 * statement it holds has to outlive any single call.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.brinetia.mixlist.data.local.entity.data.Dialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.PooledStatementBindings;

class DialogQueryCallable implements Callable {
    public final PooledStatementBindings statement;
    public final DialogDaoImpl dialogDao;

    public DialogQueryCallable(DialogDaoImpl dialogDao, PooledStatementBindings statement) {
        this.dialogDao = dialogDao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // false means the cursor is used as returned, not copied; no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(dialogDao.database, statement, false, null);
        try {
            // Sized to the row count; an empty table yields an empty list.
            List<Dialog> dialogs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL column becomes a null field; indices 0 to 7 follow the SELECT column
                // order.
                String id = cursor.isNull(0) ? null : cursor.getString(0);
                String type = cursor.isNull(1) ? null : cursor.getString(1);
                String title = cursor.isNull(2) ? null : cursor.getString(2);
                String body = cursor.isNull(3) ? null : cursor.getString(3);
                String positiveText = cursor.isNull(4) ? null : cursor.getString(4);
                String negativeText = cursor.isNull(5) ? null : cursor.getString(5);
                String imageUrl = cursor.isNull(6) ? null : cursor.getString(6);
                String titleIconUrl = cursor.isNull(7) ? null : cursor.getString(7);
                dialogs.add(new Dialog(id, type, title, body, positiveText, negativeText, imageUrl, titleIconUrl));
            }
            return dialogs;
        } finally {
            // Runs even when reading a row throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Frees the statement only when the callable itself is collected, since call may run many
        // times.
        statement.release();
    }
}
