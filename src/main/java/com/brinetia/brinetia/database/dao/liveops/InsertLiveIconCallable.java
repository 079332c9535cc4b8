/*
 * Stores one LiveIcon with the event DAO's insert adapter inside a transaction and returns the
 * inserted row id as a Long.
 */
package com.brinetia.brinetia.database.dao.liveops;

import com.brinetia.brinetia.model.models.liveops.LiveIcon;

import java.util.concurrent.Callable;

class InsertLiveIconCallable implements Callable {
    public final LiveOpsEventDaoImpl dao;
    public final LiveIcon liveIcon;

    public InsertLiveIconCallable(LiveOpsEventDaoImpl liveOpsEventDaoImpl, LiveIcon liveIcon) {
        this.dao = liveOpsEventDaoImpl;
        this.liveIcon = liveIcon;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            // The adapter uses INSERT OR REPLACE, so a row that conflicts on a unique key is
            // replaced instead of aborting the insert.
            long insertAndReturnId = this.dao.__insertAdapterOfLiveIcon.insertAndReturnId(this.liveIcon);
            this.dao.__db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
