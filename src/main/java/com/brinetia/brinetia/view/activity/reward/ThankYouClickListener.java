/*
 * Handles the two tap actions on the thank-you screen. Action 0 finishes the activity with a
 * slide-to-bottom exit. Every other value logs a share event carrying the activity's reward
 * bundle, shows the loading dialog and starts loading the share link.
 */
package com.brinetia.brinetia.view.activity.reward;

import android.view.View;

import com.brinetia.brinetia.R;

import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.models.reward.Reward;

public final class ThankYouClickListener implements View.OnClickListener {
    public final int action;
    public final ThankYouActivity activity;

    public ThankYouClickListener(ThankYouActivity thankYouActivity, int action) {
        this.action = action;
        this.activity = thankYouActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ThankYouClickListener.close(this.activity);
                return;
            default:
                ThankYouClickListener.share(this.activity);
                return;
        }
    }

    private static final void close(ThankYouActivity thankYouActivity) {
        thankYouActivity.finish();
        // This is called right after finish, so the closing uses these animations: nothing for the
        // screen underneath and slide_to_bottom for this one.
        thankYouActivity.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
    }

    private static final void share(ThankYouActivity thankYouActivity) {
        Analytics instance = Analytics.INSTANCE;
        Reward reward = thankYouActivity.reward;
        // The reward must be set before share is tapped. Otherwise an
        // UninitializedPropertyAccessException is raised, and nothing is logged or shown.
        if (reward == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reward");
            throw null;
        }
        android.os.Bundle analyticsBundle = reward.getAnalyticsBundle();
        instance.logEvent("REWARD_DETAILS_SHARE ", analyticsBundle);
        // The loading dialog is shown before launchShareLink starts the link lookup for this
        // activity.
        thankYouActivity.getLoadingDialog().show();
        LoadShareLinkCoroutineKt.launchShareLink(thankYouActivity);
    }
}
