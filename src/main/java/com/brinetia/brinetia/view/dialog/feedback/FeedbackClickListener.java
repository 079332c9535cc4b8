/*
 * Handles the two buttons of the star-rating feedback dialog, with the action code fixed at
 * construction choosing submit (0) or cancel (any other value). Submitting records that a review
 * was given and opens a follow-up dialog chosen by the dialog's current rating. It then logs the
 * rating to analytics and as a Facebook event and dismisses the rating dialog. Cancelling logs the
 * rating as not submitted when it is nonzero, then dismisses. The trigger string is passed
 * unchanged into each follow-up dialog and analytics bundle.
 */
package com.brinetia.brinetia.view.dialog.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog;
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleInputDialog;

import java.util.List;

import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import unnamed.DialogConfigs;
import unnamed.FeedbackDialog;
import unnamed.JsonConfig;
import unnamed.LocalPreferences;
import unnamed.LowRatingFeedbackDialog;
import com.brinetia.brinetia.util.strings.StringInterpolator;
import unnamed.ReviewDialogAction;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackDialog dialog;
    public final Context context;
    /**
     * Says what opened the feedback dialog; it is passed as-is to follow-up dialogs and to the
     * TRIGGER analytics field.
     */
    public final String trigger;
    public final int action;

    public FeedbackClickListener(FeedbackDialog feedbackDialog, Context context, String trigger, int action) {
        this.action = action;
        this.dialog = feedbackDialog;
        this.context = context;
        this.trigger = trigger;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        String title;
        String message;
        String positiveText;
        String negativeText;
        int isLowRating;
        // Action 0 submits the chosen rating, any other value closes the dialog
        switch (this.action) {
            case 0:
                FeedbackDialog feedbackDialog = this.dialog;
                Context context = this.context;
                String trigger = this.trigger;
                List entries = FeedbackDialog.ENTRIES;
                // Set before the rating is checked, so it is stored even when the rating falls
                // outside 1 to 5 and the dialog is simply dismissed.
                LocalPreferences.putBoolean("review_given_one_way_flag", true);
                int rating = feedbackDialog.rating;
                // Ratings 1 and 2 count as low: rating 2 gives isLowRating 1 and opens
                // LowRatingFeedbackDialog, while rating 3 gives 0 and falls through to the next
                // check.
                if (1 <= rating && rating < 3) {
                    isLowRating = 1;
                } else {
                    isLowRating = 0;
                }
                if (isLowRating != 0) {
                    new LowRatingFeedbackDialog(context, rating, trigger).show();
                } else {
                    int midRating = feedbackDialog.rating;
                    // Ratings 3 and 4 ask for improvement text, and FeedbackSubmitAction and
                    // FeedbackCancelAction both receive the rating and the trigger.
                    if (3 <= midRating && midRating < 5) {
                        String improveTitle = context.getString(R.string.how_improve_title);
                        new SimpleInputDialog(context, "FEEDBACK_IMPROVEMENTS", improveTitle, context.getString(R.string.feedback_below), null, null, R.string.submit_button, R.string.later_button, new FeedbackSubmitAction(midRating, feedbackDialog, trigger), new FeedbackCancelAction(midRating, feedbackDialog, trigger), 48).show();
                    } else {
                        int topRating = feedbackDialog.rating;
                        // Only rating 5 reaches the review prompt; any other value, such as 0,
                        // dismisses at once and skips the analytics below.
                        if (topRating != 5) {
                            feedbackDialog.dismiss();
                            return;
                        }
                        String defaultTitle = StringInterpolator.INSTANCE.getString(context, R.string.thats_great_title);
                        String defaultMessage = StringInterpolator.INSTANCE.getString(context, R.string.review_on_google_play);
                        String defaultPositiveText = StringInterpolator.INSTANCE.getString(context, R.string.write_a_review_button);
                        String defaultNegativeText = StringInterpolator.INSTANCE.getString(context, R.string.later_button);
                        // Each key is read twice, once for the length test and once for the value,
                        // and an empty remote string keeps the bundled text.
                        JsonConfig config = DialogConfigs.get("feedback_dialog");
                        // Remote texts override the bundled defaults when present
                        if (config.getString("review_us_title").length() > 0) {
                            title = config.getString("review_us_title");
                        } else {
                            title = defaultTitle;
                        }
                        if (config.getString("review_us_message").length() > 0) {
                            message = config.getString("review_us_message");
                        } else {
                            message = defaultMessage;
                        }
                        if (config.getString("review_us_positive_btn").length() > 0) {
                            positiveText = config.getString("review_us_positive_btn");
                        } else {
                            positiveText = defaultPositiveText;
                        }
                        if (config.getString("review_us_negative_btn").length() > 0) {
                            negativeText = config.getString("review_us_negative_btn");
                        } else {
                            negativeText = defaultNegativeText;
                        }
                        // Both buttons share the same dialog and trigger; the first argument, 1
                        // for the positive button and 0 for the negative, tells the two apart.
                        ReviewDialogAction reviewAction = new ReviewDialogAction(1, feedbackDialog, trigger);
                        ReviewDialogAction laterAction = new ReviewDialogAction(0, feedbackDialog, trigger);
                        SimpleDialog simpleDialog = new SimpleDialog(context, "FEEDBACK_REVIEW_US", title, message, positiveText, negativeText, reviewAction, laterAction, null, null, 0, false, null, 7936);
                        simpleDialog.show();
                    }
                }
                // Reached for ratings 1 to 5 after the follow-up dialog is shown; SUBMITTED true
                // separates these events from cancels, which use the same event name.
                bundle = new Bundle();
                bundle.putInt("RATING", feedbackDialog.rating);
                bundle.putString("TRIGGER", trigger);
                bundle.putBoolean("SUBMITTED", true);
                Analytics.INSTANCE.logEvent("FEEDBACK_STAR_RATING", bundle, context);
                // The rating is sent as the event's numeric value, so four stars become 4.0.
                Analytics.logFacebookEvent("fb_mobile_rate", (double) feedbackDialog.rating, null, 12);
                // The rating dialog closes only after the follow-up is shown and both events are
                // logged.
                feedbackDialog.dismiss();
                return;
            default:
                FeedbackDialog cancelDialog = this.dialog;
                Context cancelContext = this.context;
                String cancelTrigger = this.trigger;
                List cancelEntries = FeedbackDialog.ENTRIES;
                int cancelRating = cancelDialog.rating;
                // With rating 0 nothing is logged; any other rating, such as 3, is logged with
                // SUBMITTED false and no Facebook event is sent.
                if (cancelRating != 0) {
                    Bundle cancelBundle = new Bundle();
                    cancelBundle.putInt("RATING", cancelDialog.rating);
                    cancelBundle.putString("TRIGGER", cancelTrigger);
                    cancelBundle.putBoolean("SUBMITTED", false);
                    Analytics.INSTANCE.logEvent("FEEDBACK_STAR_RATING", cancelBundle, cancelContext);
                }
                cancelDialog.dismiss();
                return;
        }
    }
}
