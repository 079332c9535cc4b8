package com.brinetia.brinetia.database.dao.dialog;

import java.util.concurrent.Callable;

import unnamed.EasterEggStep;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the shared update statement with a single EasterEggStep argument.
 */
class UpdateDialogTypeCallable implements Callable {
    public final DialogDaoImpl dao;
    public final EasterEggStep type;

    public UpdateDialogTypeCallable(DialogDaoImpl dialogDaoImpl, EasterEggStep dialogType) {
        this.dao = dialogDaoImpl;
        this.type = dialogType;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.updateTypeStatement.acquire();
        EasterEggStep dialogType = this.type;
        // A null type is bound as SQL NULL, not converted to a string.
        if (dialogType == null) {
            acquire.bindNull(1);
        } else {
            String dialogTypeText = DialogDaoImpl.dialogTypeToString(dialogType);
            acquire.bindString(1, dialogTypeText);
        }
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction() runs before the statement is released, on both success and failure. This keeps
            // the shared statement from leaking.
            this.dao.database.endTransaction();
            this.dao.updateTypeStatement.release(acquire);
        }
    }
}
