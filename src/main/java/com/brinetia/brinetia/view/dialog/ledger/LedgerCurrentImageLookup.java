/*
 * Finds the ImageView with id unit_gem_balance_current_image in the UnitGemLedgerDialog's content
 * view, which is read again on each call.
 */
package com.brinetia.brinetia.view.dialog.ledger;

import android.view.View;
import android.widget.ImageView;

import com.brinetia.brinetia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LedgerCurrentImageLookup extends Lambda<ImageView> implements Function0<ImageView> {
    public final UnitGemLedgerDialog dialog;

    public LedgerCurrentImageLookup(UnitGemLedgerDialog unitGemLedgerDialog) {
        super(0);
        this.dialog = unitGemLedgerDialog;
    }

    @Override
    public final ImageView invoke() {
        View contentView = dialog.getContentView();
        // Null when there is no content view or the id is absent; a view of another type there
        // makes the cast throw.
        return (ImageView)(contentView != null ? contentView.findViewById(R.id.unit_gem_balance_current_image) : null);
    }
}
