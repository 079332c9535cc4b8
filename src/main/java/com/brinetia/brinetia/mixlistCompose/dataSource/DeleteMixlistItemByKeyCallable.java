/*
 * Deletes mixlist rows matching one key with the dao's pooled deletion statement inside a
 * transaction, returning Unit.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class DeleteMixlistItemByKeyCallable implements Callable {
    public final MixlistDaoImpl dao;
    public final String key;

    @Override
    public final Object call() {
        final SupportSQLiteStatement _stmt = dao.__deletionAdapterOfMixlistItem.acquire();
        // A null key is bound as SQL NULL rather than passed to bindString.
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back; the statement goes back to the pool either way.
            dao.__db.endTransaction();
            dao.__deletionAdapterOfMixlistItem.release(_stmt);
        }
    }

    public DeleteMixlistItemByKeyCallable(final MixlistDaoImpl dao, final String key) {
        this.dao = dao;
        this.key = key;
    }
}
