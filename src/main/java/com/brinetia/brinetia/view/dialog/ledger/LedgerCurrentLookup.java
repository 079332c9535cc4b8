package com.brinetia.brinetia.view.dialog.ledger;

import android.view.View;
import android.widget.TextView;

import com.brinetia.brinetia.R;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;

@Metadata
final class LedgerCurrentLookup extends FunctionBase<TextView> implements Function0<TextView> {
    public final UnitGemLedgerDialog dialog;

    public LedgerCurrentLookup(UnitGemLedgerDialog unitGemLedgerDialog) {
        super(0);
        this.dialog = unitGemLedgerDialog;
    }

    /**
     * Returns null while the dialog has no content view.
     */
    @Override
    public final TextView invoke() {
        View contentView = dialog.getContentView();
        return (TextView)(contentView != null ? contentView.findViewById(R.id.unit_gem_balance_current) : null);
    }
}
