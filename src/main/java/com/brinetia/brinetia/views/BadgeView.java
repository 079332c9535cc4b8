/*
 * Renders one badge as a card whose look follows the badge's state, and handles taps to open the
 * badge details screen or to redeem the reward. setUpBadge must run first. It binds the child
 * views by id, stores the badge and context, fills in title, image, progress and reward text,
 * attaches listeners, and then picks a state method from badgeState. The state methods only toggle
 * visibility, alpha and text on those bound views. The static clickInProgress flag is shared by
 * every BadgeView, so once a click claims it, detail opens and redeems are ignored in all of them
 * until resetClickFlag runs.
 */
package com.brinetia.brinetia.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.badges.Badge;
import com.brinetia.brinetia.badges.BadgeDetails;
import com.brinetia.brinetia.badges.BadgeManager;
import com.brinetia.brinetia.badges.dialogs.BadgeRedeemedDialog;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.imageutils.ImageHelper;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.views.pressableviews.PressableButton;

import java.util.concurrent.atomic.AtomicReference;

public class BadgeView extends ConstraintLayout {
    /**
     * Alpha for the badge image in the active and requires-action states, and for the units text
     * once redeemed; FULL restores full opacity.
     */
    private static final float FADED = 0.25f;
    private static final float FULL = 1f;
    /**
     * Length limit passed to StringHelper.capString when a completed badge shortens its
     * description.
     */
    private static final int MAX_DESC_STRING = 12;

    Context context;
    @Nullable private Badge badge;
    @Nullable private ImageView badgeImage;
    @Nullable private ImageView alert;
    @Nullable private ProgressBar progressBar;
    @Nullable private BrinetiaTextView badgeDescription;
    @Nullable private BrinetiaBoldTextView rewardValue;
    @Nullable private BrinetiaBoldTextView tapToFix;
    @Nullable private View unitsText;
    @Nullable private ImageView ownedTick;
    @Nullable PressableButton collectReward;
    @Nullable private ShrinkableConstraintLayout backgroundClickable;

    /**
     * 0 means free and 1 means a click is being handled. compareAndSet(0,1) lets only the first
     * click proceed, and because the field is static that holds across every instance.
     */
    static AtomicReference<Integer> clickInProgress = new AtomicReference<>(0);


    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * State 0 shows the progress bar over a faded image and hides the tick, alert, fix prompt and
     * collect button. Like the other state methods, it dereferences views bound in setUpBadge, so
     * it must not run before that.
     */
    public void setActive() {
        progressBar.setVisibility(VISIBLE);
        badgeImage.setAlpha(FADED);
        ownedTick.setVisibility(GONE);
        alert.setVisibility(GONE);
        tapToFix.setVisibility(GONE);
        collectReward.setVisibility(GONE);
    }

    public void setCompleted() {
        progressBar.setVisibility(GONE);
        collectReward.setVisibility(VISIBLE);
        badgeImage.setAlpha(FULL);
        ownedTick.setVisibility(GONE);
        alert.setVisibility(GONE);
        tapToFix.setVisibility(GONE);

        // The shortened description lasts only until setRedeemed writes the full short description
        // back.
        badgeDescription.setText(StringHelper.capString(badge.getBadgeShortDesc(), MAX_DESC_STRING, 1));
    }

    /**
     * Shows the alert and tap-to-fix prompt over a faded image. The switch in setUpBadge never
     * selects it, so callers invoke it directly after setup.
     */
    public void setRequiresAction() {
        badgeImage.setAlpha(FADED);
        alert.setVisibility(VISIBLE);
        tapToFix.setVisibility(VISIBLE);
        ownedTick.setVisibility(GONE);
        collectReward.setVisibility(GONE);
    }

    /**
     * Greys the reward text and units and shows the owned tick; used both from setUpBadge and
     * after a successful redeem.
     */
    public void setRedeemed() {
        ownedTick.setVisibility(VISIBLE);
        rewardValue.setTextColor(ContextKt.getAttrColor(context, R.attr.colorSemiLightText));
        unitsText.setAlpha(FADED);
        progressBar.setVisibility(GONE);
        badgeImage.setAlpha(1f);
        alert.setVisibility(GONE);
        tapToFix.setVisibility(GONE);
        collectReward.setVisibility(GONE);

        badgeDescription.setText(badge.getBadgeShortDesc());
        // Writes state 2 back into the badge object so a later setUpBadge with the same object
        // draws it as redeemed.
        badge.badgeState = 2;
    }

    /**
     * The stored context is later used for colours, the redeem request, analytics and the redeemed
     * dialog.
     */
    public void setUpBadge(Context c, @NonNull final Badge badge) {
        this.badge = badge;
        this.context = c;

        // Get the Views from XML
        badgeImage = findViewById(R.id.badge_image);
        alert      = findViewById(R.id.alert);
        progressBar     = findViewById(R.id.progress_xp);
        BrinetiaBoldTextView badgeTitle = findViewById(R.id.badge_name);
        badgeDescription = findViewById(R.id.badge_description);
        rewardValue = findViewById(R.id.reward_value);
        unitsText = findViewById(R.id.units);
        ownedTick = findViewById(R.id.owned_tick);
        tapToFix = findViewById(R.id.tap_to_fix);
        collectReward = findViewById(R.id.collect_reward);
        backgroundClickable = findViewById(R.id.badge_list);


        // Update the Badge Progress
        if(badge.badgeType != 4) {
            drawProgress();
        } else {
            progressBar.setVisibility(GONE);
        }

        // Load the Badge Image
        if(badge.badgeImageURL != null) {
            ImageHelper.INSTANCE.displayImageFromUrl(badge.badgeImageURL, badgeImage);
        }

        // Set the Badge Title so users know what the badge is
        badgeTitle.setText(badge.badgeName);

        // Set the short badge description
        badgeDescription.setText(badge.getBadgeShortDesc());

        // Set the reward the user will get when this badge is completed
        String plusValue = StringHelper.insertString(c.getString(R.string.plus_string), String.valueOf(badge.reward));
        rewardValue.setText(plusValue);

        // Add the Click Listener to open the badge details if the badge is clicked
        addOpenBadgeDetailsListener(badge);

        // Check the Badge State
        switch(badge.badgeState) {
            case 0:
                setActive();
                break;
            case 1:
                addCollectRewardListener(badge);
                setCompleted();
                break;
            case 2:
                setRedeemed();
                break;
        }
    }

    private void addCollectRewardListener(final Badge badge) {
        // If the layout has no collect_reward view, no redeem listener is attached.
        if(collectReward != null) {
            collectReward.setSpinnerColor(R.attr.drawableForeground);
            collectReward.setSpinnerSize(15);

            collectReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent only when no other badge click holds the flag. Neither
                    // callback below sets it back to 0.
                    if(clickInProgress.compareAndSet(0,1)) {
                        collectReward.addLoad();
                        CommunicationManager.getInstance().redeemBadge(context, badge.pbgid, new BrinetiaHttpResponseHandler() {
                            @Override
                            public void onSuccess(BrinetiaServerResponse response) {
                                // On success the card switches to redeemed, BadgeManager records
                                // the redemption by pid and position, analytics is logged and the
                                // dialog shows the reward and tier.
                                if (collectReward != null) {
                                    collectReward.removeLoad(true);
                                    setRedeemed();
                                    // Sets a new details listener on the card background,
                                    // replacing the one attached in setUpBadge.
                                    addOpenBadgeDetailsListener(badge);
                                    BadgeManager.INSTANCE.setBadgeToRedeemed(badge.pid, badge.position);
                                    Bundle bundle = badge.getAnalyticsBundle();
                                    Analytics.INSTANCE.logEvent("BADGE_REDEEM_SUCCESS", bundle, context);
                                    new BadgeRedeemedDialog(context, badge.reward, badge.badgeTier, badge.pbgid).showDialog();
                                }
                            }

                            @Override
                            public void onFailure(String title, String message, int code) {
                                // Failure only stops the spinner and logs the event, so the card
                                // stays in the completed state with the collect button visible.
                                if (collectReward != null) {
                                    collectReward.removeLoad(true);
                                    Bundle bundle = badge.getAnalyticsBundle();
                                    Analytics.INSTANCE.logEvent("BADGE_REDEEM_FAILED", bundle);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Uses the tapped view's context rather than the stored field to start BadgeDetails.
     */
    final void addOpenBadgeDetailsListener(final Badge badge) {
        backgroundClickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickInProgress.compareAndSet(0,1)) {
                    Context context = view.getContext();
                    // With no context, nothing is logged or started.
                    if (context == null) return;

                    Bundle bundle = badge.getAnalyticsBundle();
                    Analytics.INSTANCE.logEvent("BADGE_DETAILS_OPEN", bundle);

                    Intent intent = new Intent(context, BadgeDetails.class);
                    // The badge is sent whole, with its progress status and goal added as strings.
                    intent.putExtra("badge",            badge);
                    intent.putExtra("progressStatus",   badge.progressStatus.toString());
                    intent.putExtra("progressGoal",     badge.progressGoal.toString());

                    context.startActivity(intent);
                    // overridePendingTransition exists only on Activity, so other contexts get the
                    // default transition.
                    if(context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                    }
                }
            }
        });
    }

    /**
     * Installs a new reference holding 0. The listeners read the static field at click time, so
     * the next click on any badge can claim it.
     */
    public static void resetClickFlag() {
        clickInProgress = new AtomicReference<>(0);
    }

    private void drawProgress() {
        // A value of 0.456 becomes floor(45.6) = 45, so the bar reaches 100 only once the value is
        // at least 1.0.
        progressBar.setProgress((int)Math.floor(badge.getPercentageComplete() * 100f));
    }
}
