package com.brinetia.brinetia.database.dao.dialog;

import com.brinetia.brinetia.model.models.liveops.Dialog;

import java.util.concurrent.Callable;

/**
 * Inserts or replaces one dialog and returns the long that insertAndReturnId() gives back for that
 * row.
 */
class InsertDialogCallable implements Callable {
    public final DialogDaoImpl dao;
    public final Dialog dialog;

    public InsertDialogCallable(DialogDaoImpl dialogDaoImpl, Dialog dialog) {
        this.dao = dialogDaoImpl;
        this.dialog = dialog;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // If insertAndReturnId() throws, setTransactionSuccessful() is skipped but endTransaction()
            // still runs in the finally block.
            long insertAndReturnId = this.dao.insertionAdapter.insertAndReturnId(this.dialog);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
