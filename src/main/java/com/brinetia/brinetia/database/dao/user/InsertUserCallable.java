/*
 * Writes one user through the DAO's insertion adapter inside a transaction and returns the new
 * SQLite row id as a boxed Long.
 */
package com.brinetia.brinetia.database.dao.user;

import com.brinetia.common.model.models.user.BaseUser;

import java.util.concurrent.Callable;

class InsertUserCallable implements Callable {
    public final UserDaoImpl dao;
    public final BaseUser user;

    @Override
    public final Object call() {
        dao.db.beginTransaction();
        try {
            long rowId = dao.insertionAdapter.insertAndReturnId(user);
            // Marking success before the finally block commits the insert; if the insert throws,
            // this line is skipped and endTransaction rolls back.
            dao.db.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            dao.db.endTransaction();
        }
    }

    public InsertUserCallable(UserDaoImpl dao, BaseUser user) {
        this.dao = dao;
        this.user = user;
    }
}
