/*
 * Click listener for the loyalty level-up screen whose mode, fixed at construction, selects one of
 * two actions on the same activity. Mode 0 behaves like back navigation by calling onBackPressed.
 * Any other mode logs a positive level-up analytics event, opens MainActivity asking for the
 * benefits page and finishes the level-up activity.
 */
package unnamed;

import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusLevelUpActivity;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class LoyaltyLevelUpClickListener implements View.OnClickListener {
    public final int mode;
    public final LoyaltyStatusLevelUpActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LoyaltyStatusLevelUpActivity activity = this.activity;
                // Throws if the activity given to the constructor was null; the check reports it
                // under the name this$0.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            default:
                LoyaltyStatusLevelUpActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                LoyaltyStatus levelUpInfo = activity2.getLevelUpInfo();
                // When getLevelUpInfo returns null, an empty Bundle is logged, so the event is
                // still sent, just without status details.
                Analytics.INSTANCE.logEvent("LOYALTY_STATUS_LEVEL_UP_POSITIVE", levelUpInfo != null ? levelUpInfo.createBundle() : new Bundle());

                // The boolean extra to_benefits_page tells MainActivity which page to show, and
                // FLAG_ACTIVITY_NEW_TASK is added before starting; finish then closes the level-up
                // screen.
                activity2.startActivity(new Intent(activity2, MainActivity.class).putExtra("to_benefits_page", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity2.finish();
        }
    }

    public LoyaltyLevelUpClickListener(LoyaltyStatusLevelUpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
