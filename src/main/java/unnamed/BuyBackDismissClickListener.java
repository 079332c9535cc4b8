/*
 * Handles a click that dismisses the daily-play buy-back screen. It sends one analytics event
 * carrying the previous streak and the buy-back cost given at construction, then finishes the
 * activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayBuyBackActivity;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class BuyBackDismissClickListener implements View.OnClickListener
{
 
    public final int prevStreak;
    public final int buybackCost;
    public final DailyPlayBuyBackActivity activity;

    @Override
    public final void onClick(View view) {
        int prevStreak = this.prevStreak;
        int buybackCost = this.buybackCost;
        DailyPlayBuyBackActivity activity = this.activity;
        // Throws before anything is logged if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The bundle keys PREV_STREAK and BUYBACK_COST are the event's parameter names as the
        // analytics side sees them.
        Bundle bundle = new Bundle();
        bundle.putInt("PREV_STREAK", prevStreak);
        bundle.putInt("BUYBACK_COST", buybackCost);
        Analytics.INSTANCE.logEvent("DAILY_PLAY_BUYBACK_DISMISS", bundle, activity);
        // Runs last, so the event is logged while the activity is still open.
        activity.finish();
    }

    public BuyBackDismissClickListener(int prevStreak, int buybackCost, DailyPlayBuyBackActivity activity) {
        this.prevStreak = prevStreak;
        this.buybackCost = buybackCost;
        this.activity = activity;
    }
}
