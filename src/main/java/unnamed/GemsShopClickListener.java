/*
 * Click listener for a gems ledger view. Both kind branches do the same thing: log
 * GEMS_DROP_DOWN_SHOP with the view's context, then run the view's shop-click callback if one is
 * set. The clicked View argument is ignored in favour of the stored ledger view.
 */
package unnamed;

import android.view.View;

import com.brinetia.brinetia.view.views.ledger.GemsLedgerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class GemsShopClickListener implements android.view.View.OnClickListener {
    public final GemsLedgerView view;
    /**
     * Stored and switched on, but both branches act identically, so any value gives the same
     * result.
     */
    public final int kind;
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        GemsLedgerView ledgerView = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(ledgerView, "this$0");
                // The event is logged before the callback is checked, so a click is recorded even
                // when no handler is attached.
                Analytics.INSTANCE.logEvent("GEMS_DROP_DOWN_SHOP", ledgerView.getContext());
                Function0 onShopClickListener = ledgerView.getOnShopClick();
                // With no callback set, the click ends after logging.
                if (onShopClickListener != null) {
                    onShopClickListener.invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ledgerView, "this$0");
                Analytics.INSTANCE.logEvent("GEMS_DROP_DOWN_SHOP", ledgerView.getContext());
                Function0 onShopClickListener2 = ledgerView.getOnShopClick();
                if (onShopClickListener2 != null) {
                    onShopClickListener2.invoke();
                    return;
                }
                return;
        }
    }
    /**
     * Takes the ledger view first, then the selector.
     */
    public GemsShopClickListener(GemsLedgerView view, int i) {
        this.kind = i;
        this.view = view;
    }

}
