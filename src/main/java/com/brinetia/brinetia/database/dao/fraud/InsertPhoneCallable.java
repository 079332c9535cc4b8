/*
 * Writes one PhoneModel through FraudDaoImpl's insertion adapter inside a transaction and returns
 * Unit, so the caller gets no row id back.
 */
package com.brinetia.brinetia.database.dao.fraud;

import com.brinetia.brinetia.model.models.fraud.PhoneModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertPhoneCallable implements Callable {
    public final FraudDaoImpl dao;
    public final PhoneModel phone;

    public InsertPhoneCallable(FraudDaoImpl fraudDaoImpl, PhoneModel phoneModel) {
        this.dao = fraudDaoImpl;
        this.phone = phoneModel;
    }

    @Override
    public final Object call() {
        // beginTransaction() sits outside the try, so if it throws, endTransaction() is not called
        // for a transaction that never began.
        this.dao.database.beginTransaction();
        try {
            // If insert() throws, setTransactionSuccessful() is skipped but endTransaction() still runs.
            this.dao.insertionAdapter.insert(this.phone);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
