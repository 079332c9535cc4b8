/*
 * Shows a five-star rating dialog, sends the chosen rating on to one of three follow-up flows, and
 * records when and why the prompt appeared. A caller first marks the user as eligible through
 * setShowDialogFlag, which stores the trigger in UserDataRepository unless a review was already
 * given or the feature turns that trigger off. shouldShow then checks that readiness together with
 * tutorial completion and the time since the dialog was last shown. Building the dialog saves the
 * shown time and passes an empty trigger to the repository. Tapping a star sets the rating and
 * enables Submit. Submit opens the unsatisfied, improvement or review-us flow, and the review-us
 * flow tries the Play in-app review before opening the store listing.
 */
package com.brinetia.brinetia.view.dialog.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import com.google.android.play.core.review.ReviewManagerFactory
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.extension.getAttrColor
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.AccountApi
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleEditDialogWithMessage
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

/**
 * Trigger names are passed in as the trigger argument, logged with analytics, and used by
 * setShowDialogFlag as feature parameter keys; this file only compares against the more-menu
 * trigger.
 */
const val FEEDBACK_TRIGGER_PLAYER_LEVEL = "playerLevel"
const val FEEDBACK_TRIGGER_GAME_LEVEL = "gameLevel"
const val FEEDBACK_TRIGGER_GAME_LEVEL_10 = "gameLevelTen"
const val FEEDBACK_TRIGGER_GAME_LEVEL_INSTALLER = "gameLevelInstaller"
const val FEEDBACK_TRIGGER_MORE_MENU = "more"
const val FEEDBACK_TRIGGER_STREAK = "streak"
const val FEEDBACK_TRIGGER_GIFT_APPROVAL = "giftApproval"
const val FEEDBACK_TRIGGER_GAME_NIGHT_OWL = "nightOwl"
const val FEEDBACK_TRIGGER_LOYALTY = "loyalty"
const val FEEDBACK_TRIGGER_CHAT = "chat"

/**
 * Star rating dialog asking the user for feedback.
 *
 * A rating of 1-2 opens the unsatisfied dialog, 3-4 asks how the app could improve,
 * and 5 asks the user to review the app on Google Play.
 */
class FeedbackStarDialog(context: Context, trigger: String): GenericDialog(context, "FEEDBACK_STAR") {

    /**
     * The layout is inflated without a parent, and every findViewById below searches this view.
     */
    private val view = View.inflate(context, R.layout.dialog_feedback_star, null)

    private val accountApi = AccountApi(context)

    /**
     * A value of 0 means no star has been tapped; a tap sets it to 1 through 5. logRatingEvent
     * skips logging on 0, and onSubmit's else branch returns before logging.
     */
    private var rating = 0

    private val starsHolder = view.findViewById<LinearLayout>(R.id.stars_holder)

    private val positiveButton = view.findViewById<TextView>(R.id.positive)

    private val negativeButton = view.findViewById<TextView>(R.id.negative)

    init {

        // set the title
        view.findViewById<TextView>(R.id.title).text = context.getString(R.string.hows_brinetia)

        // Each child of the holder gets a listener bound to its own index. The click handler casts
        // every child to ImageView, so the holder must contain only ImageViews.
        starsHolder.childCount.let {
            for (i in 0 until it) {
                starsHolder.getChildAt(i).setOnClickListener(makeStarClickListener(i))
            }
        }

        // Submit starts disabled and greyed out, so it cannot be used until a star has been
        // tapped.
        positiveButton.apply {
            isEnabled = false
            setTextColor(ContextCompat.getColor(context, R.color.grey88))
            text = context.getString(R.string.submit_button)

            setPositiveButton(this) {
                onSubmit(context, trigger)
                dismiss()
            }
        }

        negativeButton.apply {
            text = context.getString(R.string.later_button)
            // Later logs the current rating as not submitted, if one was chosen, and then closes
            // the dialog.
            setNegativeButton(this) {
                logRatingEvent(context, trigger)
                dismiss()
            }
        }

        // Record when the dialog was shown, except when opened from the more menu
        if (trigger != FEEDBACK_TRIGGER_MORE_MENU) {
            // The default timeSinceLastShown in shouldShow reads this timestamp, so opening from
            // the more menu does not reset the interval.
            PrefUtils.saveLong("feedback_dialog_last_triggered", System.currentTimeMillis())
        }

        // dialog is built on the view
        builder!!.setCancelable(false)
        builder!!.setView(view)

        // remove flag (i.e. the user has seen the dialog when eligible)
        UserDataRepository(context)
            .setFeedbackTrigger("")
    }

    /**
     * Example: tapping the third star (position 2) gives rating 3. Stars 0 and 1 show full, star 2
     * takes index 2 of feedback_star_drawables, and stars 3 and 4 show empty.
     */
    private fun makeStarClickListener(position: Int) = View.OnClickListener {

        // enable submit button
        positiveButton.isEnabled = true
        positiveButton.setTextColor(context.getAttrColor(R.attr.colorAccent))

        // set rating
        rating = position + 1

        // set the stars
        starsHolder.childCount.let {
            for (i in 0 until it) {
                (starsHolder.getChildAt(i) as ImageView).setImageResource(when {
                    i < position -> R.drawable.icon_star_full_noface
                    // getResourceId returns -1 if the array has no resource at this index.
                    i == position -> context.resources.obtainTypedArray(R.array.feedback_star_drawables).getResourceId(i, -1)
                    else -> R.drawable.icon_star_empty_noface
                })
            }
        }
    }

    /**
     * The one-way flag is saved before the rating is checked. Once it is set, setShowDialogFlag
     * refuses every later trigger.
     */
    @VisibleForTesting
    fun onSubmit(context: Context, trigger: String) {

        // set flag to only show once
        PrefUtils.saveBoolean("review_given_one_way_flag", true)

        when(rating) {
            in 1..2 -> showUnsatisfiedDialog(context, rating, trigger)
            in 3..4 -> showImprovementDialog(context, rating, trigger)
            5 -> showReviewUsDialog(context, trigger)
            else -> return
        }

        // The analytics bundle is built only after one of the follow-up dialogs has opened,
        // because a rating outside 1 to 5 returns earlier.
        val bundle = Bundle().apply {
            putInt("RATING", rating)
            putString("TRIGGER", trigger)
            putBoolean("SUBMITTED", true)
        }

        Analytics.logEvent("FEEDBACK_STAR_RATING", bundle, context)
        Analytics.logEventFB("fb_mobile_rate", rating.toDouble())
    }

    /**
     * Show a plain dialog to funnel feedback internally
     */
    private fun showUnsatisfiedDialog(context: Context, rating: Int, trigger: String) {
        FeedbackUnsatisfiedDialog(context, rating, trigger).show()
    }

    /**
     * Both outcomes send the rating to the account API and show the thank-you toast. Submit
     * includes the typed text with submitted set to true; cancel sends no text with submitted set
     * to false.
     */
    private fun showImprovementDialog(context: Context, rating: Int, trigger: String) {

        val title = context.getString(R.string.how_improve_title)
        val below = context.getString(R.string.feedback_below)

        val improvementDialog = SimpleEditDialogWithMessage(
            context = context,
            dialogType = "FEEDBACK_IMPROVEMENTS",
            title = title,
            message = below,
            positiveString = R.string.submit_button,
            negativeString = R.string.later_button,
            onSubmit = { feedback ->
                accountApi.sendFeedback(rating, null, feedback, trigger, true)
                showThankYouToast()
            },
            onCancel = {
                accountApi.sendFeedback(rating, null, null, trigger, false)
                showThankYouToast()
            }
        )

        improvementDialog.show()
    }

    /**
     * Show the review us dialog, using the feature's strings where they are set.
     */
    private fun showReviewUsDialog(context: Context, trigger: String) {

        val title = StringInterpolator.getString(context, R.string.thats_great_title)
        val below = StringInterpolator.getString(context, R.string.review_on_google_play)
        val positiveButtonTitle = StringInterpolator.getString(context, R.string.write_a_review_button)
        val negativeButtonTitle = StringInterpolator.getString(context, R.string.later_button)

        // For each of the four strings, the feature parameter is used when it is non-empty, and
        // the resource string is used otherwise.
        val feature = FeatureManager.getFeature("feedback_dialog")

        // if the feature string is set, show the dialog with it
        val featureTitle: String = if (feature.getStringParam("review_us_title").isNotEmpty()) {
                feature.getStringParam("review_us_title")
            } else title

        val featureBelow = if (feature.getStringParam("review_us_message").isNotEmpty()) {
                feature.getStringParam("review_us_message")
            } else below

        val featurePositiveButton = if (feature.getStringParam("review_us_positive_btn").isNotEmpty()) {
                feature.getStringParam("review_us_positive_btn")
            } else positiveButtonTitle

        val featureNegativeButton = if (feature.getStringParam("review_us_negative_btn").isNotEmpty()) {
                feature.getStringParam("review_us_negative_btn")
            } else negativeButtonTitle

        val reviewUsDialog = SimpleDialog(
            context = context,
            dialogType = "FEEDBACK_REVIEW_US",
            title = featureTitle,
            message = featureBelow,
            positiveString = featurePositiveButton,
            negativeString = featureNegativeButton,
            positiveListener = makeSubmitReviewListener(trigger),
            negativeListener = makeLaterListener(trigger)
        )

        reviewUsDialog.show()
    }

    /**
     * Later on the review-us dialog still reports the 5-star rating, but as not submitted.
     */
    private fun makeLaterListener(trigger: String) = View.OnClickListener {
        accountApi.sendFeedback(rating = 5, reasons = null, feedback = null, trigger = trigger, submitted = false)
        showThankYouToast()

        Analytics.logEvent("FEEDBACK_GOOGLE_PLAY_LATER", context)
    }

    /**
     * The feedback is sent as submitted before the review flow starts. The review request runs
     * asynchronously, so the analytics event below is logged before the flow has finished.
     */
    private fun makeSubmitReviewListener(trigger: String) = View.OnClickListener {
        accountApi.sendFeedback(rating = 5, reasons = null, feedback = null, trigger = trigger, submitted = true)
        val startTime = System.currentTimeMillis()

        val reviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->

            if (task.isSuccessful) {

                val reviewInfo = task.result

                // The Activity cast throws if the dialog was built with a context that is not an
                // Activity.
                reviewManager.launchReviewFlow(context as Activity, reviewInfo!!)
                        .addOnFailureListener {
                            openStoreOrThankYou(true)
                        }
                        .addOnCompleteListener {
                            // a flow that finishes this quickly most likely showed nothing, so open the store instead
                            openStoreOrThankYou(System.currentTimeMillis() - startTime < IN_APP_REVIEW_TIME_THRESHOLD)
                        }
            } else {
                openStoreOrThankYou(true)
            }
        }

        Analytics.logEvent("FEEDBACK_GOOGLE_PLAY_SUBMIT", context)
    }

    private fun openStoreOrThankYou(shouldOpenStore: Boolean) {
        if (shouldOpenStore) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("market://details?id=com.brinetia.brinetia")
            // NEW_TASK lets the store intent start from any context, not only an Activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
            try {
                // If no app can handle the market link, nothing is shown to the user.
                context.startActivity(i)
            } catch (exception: ActivityNotFoundException) {
                // no app can handle the store link
            }
        } else {
            showThankYouToast()
        }
    }

    private fun showThankYouToast() {
        Toast.makeText(context, R.string.thank_you_for_feedback, Toast.LENGTH_SHORT).show()
    }

    /**
     * The event matches the one onSubmit logs but has SUBMITTED set to false, so ratings chosen
     * and then dismissed with Later are still counted.
     */
    private fun logRatingEvent(context: Context, trigger: String) {
        if (rating == 0) { return }
        val bundle = Bundle().apply {
            putInt("RATING", rating)
            putString("TRIGGER", trigger)
            putBoolean("SUBMITTED", false)
        }
        Analytics.logEvent("FEEDBACK_STAR_RATING", bundle, context)
    }

    companion object {

        @JvmOverloads
        fun setShowDialogFlag(
                context: Context,
                trigger: String,
                feature: Feature = FeatureManager.getFeature("feedback_dialog")
        ) {
            val bundle = Bundle().apply {
                putString("trigger", trigger)
            }

            if (PrefUtils.getBoolean("review_given_one_way_flag")) {

                // This noShow value, and the featureOff one below, are the only way the analytics
                // event tells a refusal apart from success.
                bundle.putString("noShow", "alreadyReviewed")
                Analytics.logEvent("FEEDBACK_STAR_RATING_SET_FLAG", bundle, context)

            } else if (feature.getBooleanParam(trigger, true).not()) {

                bundle.putString("noShow", "featureOff")
                Analytics.logEvent("FEEDBACK_STAR_RATING_SET_FLAG", bundle, context)
            } else {
                UserDataRepository(context)
                        .setFeedbackTrigger(trigger)
                Analytics.logEvent("FEEDBACK_STAR_RATING_SET_FLAG", bundle, context)
            }
        }

        /**
         * This value is in milliseconds and is compared against the time the in-app review flow
         * took.
         */
        const val IN_APP_REVIEW_TIME_THRESHOLD = 1500

        var FEEDBACK_DIALOG_GAME_LEVEL = 5
        var FEEDBACK_DIALOG_GAME_LEVEL_10 = 10

        var FEEDBACK_DIALOG_PLAYER_LEVELS = listOf(3, 5, 7, 10)

        /**
         * goodToShowGameLevelUp compares the unit multiplier against this cutoff, so a multiplier
         * of exactly 2 qualifies.
         */
        var FEEDBACK_UM_CUTOFF = 2

        // get the feature params on the interval we use
        val FEEDBACK_DIALOG_INTERVAL = FeatureManager.getFeature("feedback_dialog")
            .getLongParam("min_interval_ms", hoursInMillis(48))

        /**
         * The comparison is strict. Example: with a 48-hour interval, a dialog last shown 50 hours
         * ago passes, but one shown exactly 48 hours ago does not.
         */
        fun shouldShow(
            triggerReady: Boolean,
            tutorialFinished: Boolean = TutorialOverlay.isTutorialFinished(),
            timeSinceLastShown: Long = System.currentTimeMillis() - PrefUtils.getLong("feedback_dialog_last_triggered")
        ): Boolean {

            return  (
                        triggerReady &&
                        tutorialFinished &&
                        timeSinceLastShown > FEEDBACK_DIALOG_INTERVAL
                    )
        }

        /**
         * Example: a converted user with multiplier 2.5 at level 5 and trigger level 5 gives true;
         * the same user at level 6 gives false, because the level must match exactly.
         */
        fun goodToShowGameLevelUp(converted: Boolean, unitMultiplier: Double, currentLevel: Int, triggerLevel: Int): Boolean {
            return  (
                        converted &&
                        unitMultiplier >= FEEDBACK_UM_CUTOFF &&
                        currentLevel == triggerLevel
                    )
        }
    }
}
