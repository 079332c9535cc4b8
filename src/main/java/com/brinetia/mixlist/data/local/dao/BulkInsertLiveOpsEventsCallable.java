/*
 * Writes a list of game live-ops event rows in a single transaction through the DAO's insertion
 * adapter, and yields Unit when it finishes.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
class BulkInsertLiveOpsEventsCallable implements Callable {
    public final GameLiveOpsEventDao dao;
    public final List tables;

    public BulkInsertLiveOpsEventsCallable(GameLiveOpsEventDao gameLiveOpsEventDao, ArrayList list) {
        this.dao = gameLiveOpsEventDao;
        this.tables = list;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfGameLiveOpsEventTable.insertAll(this.tables);
            // The transaction is marked successful only after every row has been inserted. Any
            // exception skips this line, and endTransaction in finally then discards the partial
            // batch.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
