package com.brinetia.brinetia.database.dao.dialog;

import java.util.concurrent.Callable;

import unnamed.DialogType;
import unnamed.SupportSQLiteStatement;
import unnamed.Unit;

/**
 * Runs the shared update statement with a single DialogType argument.
 */
class UpdateDialogTypeCallable implements Callable {
    public final DialogDaoImpl dao;
    public final DialogType type;

    public UpdateDialogTypeCallable(DialogDaoImpl dialogDaoImpl, DialogType dialogType) {
        this.dao = dialogDaoImpl;
        this.type = dialogType;
    }

    @Override
    public final Object call() {
        String str;
        SupportSQLiteStatement acquire = this.dao.updateTypeStatement.a();
        DialogType dialogType = this.type;
        // A null type is bound as SQL NULL, not converted to a string.
        if (dialogType == null) {
            acquire.bindNull(1);
        } else {
            str = DialogDaoImpl.dialogTypeToString(dialogType);
            acquire.bindString(1, str);
        }
        this.dao.database.c();
        try {
            acquire.X();
            this.dao.database.p();
            return Unit.INSTANCE;
        } finally {
            // f() runs before the statement is released, on both success and failure. This keeps
            // the shared statement from leaking.
            this.dao.database.f();
            this.dao.updateTypeStatement.release(acquire);
        }
    }
}
