/*
 * Saves one EasterEgg through the DAO's insert adapter inside a transaction. It returns the row id
 * SQLite reports, boxed as a Long for the suspending update call.
 */
package com.brinetia.brinetia.database.dao.liveops;

import com.brinetia.brinetia.model.models.liveops.EasterEgg;

import java.util.concurrent.Callable;

class InsertEasterEggCallable implements Callable {
    public final LiveOpsDaoImpl dao;
    public final EasterEgg item;

    public InsertEasterEggCallable(LiveOpsDaoImpl liveOpsDaoImpl, EasterEgg easterEgg) {
        this.dao = liveOpsDaoImpl;
        this.item = easterEgg;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();
        try {
            long insertAndReturnId = this.dao.__insertAdapterOfEasterEgg.insertAndReturnId(this.item);
            // Without setTransactionSuccessful, the endTransaction in finally would roll the
            // insert back.
            this.dao.__db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
