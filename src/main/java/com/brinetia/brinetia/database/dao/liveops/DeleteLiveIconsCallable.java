/*
 * Deletes live icons of one type inside a transaction and returns Unit. It binds the type as text
 * to the first parameter of the event DAO's shared delete statement.
 */
package com.brinetia.brinetia.database.dao.liveops;

import java.util.concurrent.Callable;

import com.brinetia.brinetia.model.models.liveops.LiveIconType;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class DeleteLiveIconsCallable implements Callable {
    public final LiveOpsEventDaoImpl dao;
    public final LiveIconType iconType;

    public DeleteLiveIconsCallable(LiveOpsEventDaoImpl liveOpsEventDaoImpl, LiveIconType liveIconType) {
        this.dao = liveOpsEventDaoImpl;
        this.iconType = liveIconType;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteLiveIcons.acquire();
        LiveIconType liveIconType = this.iconType;
        // A null type binds SQL NULL instead of text.
        if (liveIconType == null) {
            _stmt.bindNull(1);
        } else {
            // typeToString is the same conversion LiveIconInsertionAdapter uses when storing the
            // type, so the bound text matches stored values.
            _stmt.bindString(1, LiveOpsEventDaoImpl.typeToString(liveIconType));
        }
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteLiveIcons.release(_stmt);
        }
    }
}
