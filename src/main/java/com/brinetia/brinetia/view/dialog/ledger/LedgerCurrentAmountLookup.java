/*
 * Finds the TextView with id unit_gem_balance_current_amount in the UnitGemLedgerDialog's content
 * view, which is read again on each call.
 */
package com.brinetia.brinetia.view.dialog.ledger;

import android.view.View;
import android.widget.TextView;

import com.brinetia.brinetia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LedgerCurrentAmountLookup extends Lambda<TextView> implements Function0<TextView> {
    public final UnitGemLedgerDialog dialog;

    public LedgerCurrentAmountLookup(UnitGemLedgerDialog unitGemLedgerDialog) {
        super(0);
        this.dialog = unitGemLedgerDialog;
    }

    @Override
    public final TextView invoke() {
        View contentView = dialog.getContentView();
        // Null when there is no content view or the id is absent; a view of another type there
        // makes the cast throw.
        return (TextView)(contentView != null ? contentView.findViewById(R.id.unit_gem_balance_current_amount) : null);
    }
}
