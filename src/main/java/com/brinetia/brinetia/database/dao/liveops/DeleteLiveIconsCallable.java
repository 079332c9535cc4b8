package com.brinetia.brinetia.database.dao.liveops;

import java.util.concurrent.Callable;

import unnamed.LiveIconType;
import unnamed.SqliteStatement;
import unnamed.Unit;

/**
 * Runs the shared delete statement with a LiveIconType bound to parameter 1, then returns Unit.
 */
class DeleteLiveIconsCallable implements Callable {
    public final LiveOpsEventDaoImpl dao;
    public final LiveIconType iconType;

    public DeleteLiveIconsCallable(LiveOpsEventDaoImpl liveOpsEventDaoImpl, LiveIconType liveIconType) {
        this.dao = liveOpsEventDaoImpl;
        this.iconType = liveIconType;
    }

    @Override
    public final Object call() {
        SqliteStatement _stmt = this.dao.__preparedStmtOfDeleteLiveIcons.acquire();
        LiveIconType liveIconType = this.iconType;
        // A null type binds NULL instead of text.
        if (liveIconType == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, LiveOpsEventDaoImpl.typeToString(liveIconType));
        }
        this.dao.__db.c();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.p();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.f();
            // The statement goes back to the shared holder even if the delete throws.
            this.dao.__preparedStmtOfDeleteLiveIcons.release(_stmt);
        }
    }
}
