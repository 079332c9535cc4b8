/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor pairs a target
 * object with an integer clickId, and onClick switches on that id, casts target to the type that
 * case expects and runs its action, such as closing an activity or dialog, logging an Analytics
 * event or launching a detail screen. The pairing must match: a target of the wrong type for its
 * id throws ClassCastException only when the view is clicked. Ids 0 to 18 have their own cases,
 * and every other value, negatives included, falls to the campaign explanation dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog;
import com.brinetia.brinetia.view.activity.badge.BadgeDetails;
import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyInstallsActivity;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusActivity;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyUnitsActivity;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyUnitsUnlockedActivity;
import com.brinetia.brinetia.view.activity.purchase.PurchaseDetails;
import com.brinetia.brinetia.view.activity.purchase.PurchasesActivity;
import com.brinetia.brinetia.view.activity.reward.OrderCompleteActivity;
import com.brinetia.brinetia.view.activity.reward.RewardDetails;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.view.dialog.fraud.InvalidPhoneNumberDialog;
import com.brinetia.brinetia.view.dialog.ledger.UnitGemLedgerDialog;
import com.brinetia.brinetia.view.dialog.permission.UsageDialog;
import com.brinetia.brinetia.view.sheet.signUp.WebViewSheet;
import com.brinetia.brinetia.view.viewPager.game.GameDetailsViewPager;
import com.brinetia.brinetia.view.views.badge.BadgeView;
import com.brinetia.brinetia.view.views.user.RedesignedTopBar;
import com.brinetia.timetracking.util.TimeTrackingUtil;

import java.util.concurrent.atomic.AtomicReference;
import com.brinetia.brinetia.model.models.badge.Badge;
import com.brinetia.brinetia.view.dialog.user.PowerSaverDialog;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

/**
 * Click listener that dispatches on the kind of target it was created for.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Object the chosen case acts on; its runtime type must match what the case for clickId casts
     * it to.
     */
    public final Object target;
    /**
     * Selects the switch branch and is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int clickId;


    @Override
    public final void onClick(View view) {

        switch(clickId) {

            // Ids 0, 2, 4 and 7 all hand the click to the activity's own back handling.
            case 0: {

                LoyaltyInstallsActivity that = (LoyaltyInstallsActivity) target;

                that.onBackPressed();

                break;

            }

            case 1: {

                LoyaltyStatusActivity that = (LoyaltyStatusActivity) target;

                that.finish();
                // Must follow finish() so that the closing activity uses these two animation
                // resources instead of the default transition.
                that.overridePendingTransition(R.anim.nothing, R.anim.fadeout);

                break;


            }

            case 2: {

                LoyaltyUnitsActivity that = (LoyaltyUnitsActivity) target;

                that.onBackPressed();

                break;

            }

            case 3: {

                LoyaltyUnitsUnlockedActivity that = (LoyaltyUnitsUnlockedActivity) target;

                Bundle bundle = new Bundle();
                bundle.putString("PID", that.pid);
                // Logged before any navigation, so the event is recorded on both the in-place path
                // and the relaunch path below.
                Analytics.INSTANCE.logEvent("LOYALTY_UNITS_UNLOCK_ACKNOWLEDGE", bundle, that);
                Context context = view.getContext();
                // Only a GameDetails host whose current pid equals that.pid takes the in-place
                // path; any other context falls through to launching MainActivity.
                if (context instanceof GameDetails) {
                    // Already showing this game: switch to its first page instead of relaunching
                    if (Equality.areEqual(TimeTrackingUtil.getCurrentPid(that), that.pid)) {
                        GameDetailsViewPager viewPager = ((GameDetails) context).viewPager;
                        // With no pager the screen is finished without a relaunch; the pager is
                        // moved only when it is not already on item 0, and the fragment is
                        // reloaded either way.
                        if (viewPager != null) {
                            if (viewPager.getCurrentItem() != 0) {
                                viewPager.setCurrentItem(0);
                            }
                            viewPager.getGameDetailsFragment().reload();
                        }
                        that.finish();
                        // This break leaves the whole switch, so the MainActivity launch below is
                        // skipped.
                        break;
                    }
                }
                // Passes the pid and the from_unlock_notif marker to MainActivity, adds the flag
                // value as given, and then finishes this activity.
                context.startActivity(new Intent(context, MainActivity.class).putExtra("pid", that.pid)
                        .putExtra("from_unlock_notif", "loyalty").addFlags(268435456));
                that.finish();

                break;

            }

            case 4: {

                PurchaseDetails that = (PurchaseDetails) target;

                that.onBackPressed();

                break;


            }

            case 5: {

                PurchasesActivity that = (PurchasesActivity) target;

                // Unlike ids 0, 2, 4 and 7, this finishes directly instead of going through back
                // handling.
                that.finish();

                break;

            }

            case 6: {

                OrderCompleteActivity that = (OrderCompleteActivity) target;

                // Logs first, then finishes and applies the slide_to_bottom exit transition.
                Analytics.INSTANCE.logEvent("NEW_ORDER_COMPLETE_DIALOG_NEGATIVE", that);
                that.finish();
                that.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);

                break;

            }

            case 7: {

                RewardDetails that = (RewardDetails) target;

                that.onBackPressed();

                break;


            }

            case 8: {

                // Ids 8 through 13 differ only in the cast; each target is handled as a BaseDialog
                // and closed.
                BaseDialog that = (OverlayDialog) target;

                that.close();

                break;


            }

            case 9: {

                BaseDialog that = (PromptDialog) target;

                that.close();

                break;


            }

            case 10: {

                BaseDialog that = (CompanionDialog) target;

                that.close();

                break;


            }

            case 11: {

                BaseDialog that = (InvalidPhoneNumberDialog) target;

                that.close();

                break;


            }

            case 12: {

                BaseDialog that = (TrackedDialog) target;

                that.close();

                break;


            }

            case 13: {

                BaseDialog that = (UnitGemLedgerDialog) target;

                that.close();

                break;


            }

            case 14: {

                UsageDialog that = (UsageDialog) target;

                // Passes the clicked view through and leaves the action to the dialog.
                that.handleClick(view);

                break;


            }

            case 15: {

                BaseDialog that = (PowerSaverDialog) target;

                // Stores the click time in milliseconds under power_saver_time_key before closing;
                // Prefs.putLong takes the value first and the key second.
                Prefs.putLong(System.currentTimeMillis(), "power_saver_time_key");
                that.close();

                break;


            }

            case 16: {

                WebViewSheet that = (WebViewSheet) target;

                // The event needs a Context, so it is skipped when the sheet has none, but the
                // sheet is dismissed either way.
                Context context = that.getContext();
                if (context != null) {
                    Analytics.INSTANCE.logEvent("WEBVIEW_BUTTON_SHEET_X_CLICK", context);
                }
                that.dismiss();

                break;


            }

            case 17: {

                Badge badge = (Badge) target;

                // Only one badge details screen may be opened at a time
                AtomicReference openState = BadgeView.openState;
                Integer closed = 0;
                Integer opened = 1;
                boolean acquired = true;
                // Retries only while the state still holds the closed value; once any other value
                // is seen, the screen counts as already open and this click does nothing.
                while (!openState.compareAndSet(closed, opened)) {
                    if (openState.get() != closed) {
                        acquired = false;
                        break;
                    }
                }
                if (acquired) {
                    Context context = view.getContext();
                    if (context != null) {
                        // Logs the badge's bundle and passes the badge itself, plus progressStatus
                        // and progressGoal as strings, to BadgeDetails.
                        Bundle bundle = badge.toBundle();
                        Analytics.INSTANCE.logEvent("BADGE_DETAILS_OPEN", bundle);
                        Intent intent = new Intent(context, BadgeDetails.class);
                        intent.putExtra("badge", badge);
                        intent.putExtra("progressStatus", badge.progressStatus.toString());
                        intent.putExtra("progressGoal", badge.progressGoal.toString());
                        context.startActivity(intent);
                        // The slide_from_bottom transition applies only when the context is an
                        // Activity; other contexts start the screen with the default animation.
                        if (context instanceof Activity) {
                            ((Activity) context).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                        }
                    }
                }

                break;


            }

            case 18: {

                RedesignedTopBar that = (RedesignedTopBar) target;

                that.goToTray();

                break;


            }

            default: {

                // Every id not matched above reaches here, so the target must be a Campaign2.
                Campaign2 that = (Campaign2) target;

                Context context = view.getContext();
                LocalizedText localizedText = TextResolver.forKey(context, "reward_rate");
                String explanation = that.getExplanation();
                // An empty campaign explanation is replaced by the boost_explanation string from
                // the reward_rate localized text.
                if (explanation.length() == 0) {
                    explanation = localizedText.getString(R.string.boost_explanation, view.getContext());
                }
                Context dialogContext = view.getContext();
                String campaignTitle = that.getTitle();
                String okText = ViewText.getString(view, R.string.ok_button, "view.context.getString(R.string.ok_button)");
                // Shows the campaign title and explanation with an ok button and a lightning icon;
                // the other optional slots are left null.
                new SimpleDialog(dialogContext, "CAMPAIGN_EXPLANATION", campaignTitle, explanation,
                        okText, null, null, null, null, null, R.drawable.icon_lightning_bolt, false, null, 7136).show();

                break;


            }

        }

    }

    public ClickListener(Object target, int clickId) {
        this.clickId = clickId;
        this.target   = target;
    }
}
