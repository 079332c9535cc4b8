/*
 * Click handler that closes the ledger activity. On click it logs a dismissal analytics event,
 * finishes the activity and sets a custom exit animation. The activity and the page flag are fixed
 * when the listener is created.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.activity.ledger.UnitGemLedgerActivity;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class GemLedgerDismissListener implements View.OnClickListener {

    public final UnitGemLedgerActivity activity;
    public final boolean isGemsPage;

    public GemLedgerDismissListener(UnitGemLedgerActivity activity, boolean isGemsPage) {
        this.activity = activity;
        this.isGemsPage = isGemsPage;
    }

    @Override
    public final void onClick(View view) {
        UnitGemLedgerActivity activity = this.activity;
        boolean isGemsPage = this.isGemsPage;
        // A null activity throws here, before any of its getters are called.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseBundle bundle = new Bundle();
        bundle.putBoolean("IS_GEMS_PAGE", isGemsPage);
        bundle.putInt("CURRENT_GEMS", activity.getGems());
        bundle.putInt("CURRENT_UNITS", activity.getCredits());
        Analytics.INSTANCE.logEvent("UNIT_GEM_LEDGER_ACTIVITY_DISMISSED", activity);
        // finish runs before the transition override, so the override applies to this activity's
        // exit.
        activity.finish();
        // Must follow finish so that these enter and exit animations replace the default
        // transition.
        activity.overridePendingTransition(R.anim.nothing, R.anim.fadeout);
    }
}
