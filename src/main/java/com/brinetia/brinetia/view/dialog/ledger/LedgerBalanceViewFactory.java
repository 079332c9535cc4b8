/*
 * Builds the balance view by inflating dialog_unit_gem_balance with the dialog's context and no
 * parent, so each call returns a new, unattached view tree.
 */
package com.brinetia.brinetia.view.dialog.ledger;

import android.view.View;

import com.brinetia.brinetia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LedgerBalanceViewFactory extends Lambda<View> implements Function0<View> {
    public final UnitGemLedgerDialog dialog;

    public LedgerBalanceViewFactory(UnitGemLedgerDialog unitGemLedgerDialog) {
        super(0);
        this.dialog = unitGemLedgerDialog;
    }

    @Override
    public final View invoke() {
        return View.inflate(dialog.context, R.layout.dialog_unit_gem_balance, null);
    }
}
