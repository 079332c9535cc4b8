/*
 * Clicking a view with this listener opens the purchases screen, started from the clicked view's
 * own context, so no Activity reference is held.
 */
package com.brinetia.brinetia.recycler.adapter.reward;

import android.content.Intent;
import android.view.View;

import com.brinetia.brinetia.view.activity.purchase.PurchasesActivity;

public final class PurchaseNavigationClickListener implements View.OnClickListener {
    public final int kind;

    public PurchaseNavigationClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Both branches start the same activity, so the value of kind has no effect on where the
        // click leads.
        switch (this.kind) {
            case 0:
                int i = ShopAdapter.HeaderViewHolder.headerType;
                view.getContext().startActivity(new Intent(view.getContext(), PurchasesActivity.class));
                return;
            default:
                int i2 = ShopAdapter.HeaderViewHolder.headerType;
                view.getContext().startActivity(new Intent(view.getContext(), PurchasesActivity.class));
                return;
        }
    }
}
