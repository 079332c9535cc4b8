/*
 * Click handler for the loyalty gems-unlocked screen, chosen by the mode given at construction.
 * Mode 0 logs LOYALTY_GEMS_UNLOCK_POSITIVE with the game id under PID, then opens that game
 * through the activity. Any other mode calls onBackPressed on the activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGemsUnlockedActivity;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class GemsUnlockedClickListener implements View.OnClickListener {

    public final LoyaltyGemsUnlockedActivity activity;

    public GemsUnlockedClickListener(final LoyaltyGemsUnlockedActivity activity, final int mode) {
        super();

        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0:
                final LoyaltyGemsUnlockedActivity current = this.activity;
                final Bundle bundle = new Bundle();
                // The id is read again for openGame, so both use the activity's current value.
                bundle.putString("PID", current.getGameId());
                Analytics.INSTANCE.logEvent("LOYALTY_GEMS_UNLOCK_POSITIVE", bundle);
                current.openGame(current, current.getGameId());
                break;

            default:
                this.activity.onBackPressed();
                break;
        }
    }


}
