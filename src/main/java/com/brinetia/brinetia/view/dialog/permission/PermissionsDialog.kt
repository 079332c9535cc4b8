package com.brinetia.brinetia.view.dialog.permission

import android.animation.AnimatorSet
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.drawable.AnimatedSwitch
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.text.textListView.TextList
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.permission.PermissionNavigator
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.game.GameDetails

/**
 * Dialog asking the user for the overlay and usage access permissions.
 * Sets up the dialog's labels, links, switches and buttons.
 */
class PermissionsDialog(
    context: Context,
    private val game: Game?
) : GenericDialog(context, "COMBINED_PERMISSIONS") {

    /**
     * Everything in init reads from this view before it is handed to the builder.
     */
    private var dialogView: View = View.inflate(context, R.layout.dialog_permissions, null)
    private val animatorSet: AnimatorSet = AnimatorSet()

    // One animated switch drawable shared by both permission switches.
    private val animatedSwitch =  AnimatedSwitch(
        context,
        context.getAttrColor(R.attr.toggleCircleOff),
        context.getAttrColor(R.attr.toggleCircleOn),
        context.getAttrColor(R.attr.toggleBackgroundOff),
        context.getAttrColor(R.attr.toggleBackgroundOn)
    )

    // Individual Animators
    private val circleMoveAnimator = animatedSwitch.circleMove
    /**
     * These animators belong to the shared drawable; their update listeners are added once in
     * setupSwitches, since the dialog is built only once.
     */
    private val circleFadeAnimator = animatedSwitch.circleFade
    private val backFadeAnimator = animatedSwitch.backFade

    init {
        // setup all components of the dialog
        setupLabels()
        setupLearnMore()
        setupPermissionNumbers()
        // Must run after setupPermissionNumbers and before the dialog is shown; both read the
        // current permission state, so the numbering and the hidden lines agree.
        updateVisibility() // shows/hides permission lines based on which permissions are allowed
        setupSwitches()
        setupButtons()
        setupListeners()
        // add the inflated dialog view to the base GenericDialog
        builder.setView(dialogView)
    }

    /**
     *
     * Handle a dialog dismiss event
     *
     * @param dialogInterface base dialog object
     */
    private fun handleDismiss(dialog: PermissionsDialog, dialogInterface: DialogInterface?) {
        // Lets the game details screen react when the dialog closes; other host contexts are given
        // no callback.
        if (dialog.context is GameDetails) {
            (dialog.context as GameDetails).onDismissDialog()
        }

        // Stop the animation after the dismiss.
        dialog.animatorSet.cancel()
    }

    /**
     *
     * Handle a dialog cancel event
     *
     * @param dialogInterface base dialog object
     */
    private fun handleCancel(dialog: PermissionsDialog, dialogInterface: DialogInterface?) {
        // A cancel does the same as a dismiss: it notifies the game details screen and stops the
        // animation.
        if (dialog.context is GameDetails) {
            (dialog.context as GameDetails).onDismissDialog()
        }

        // Stop the animation after the cancel.
        dialog.animatorSet.cancel()
    }

    /**
     * Colors the terms and conditions in the learn_more string and adds an onClick listener to it.
     * When the learn_more section is clicked, it opens the terms website.
     */
    private fun setupLearnMore() {
        val dialog = this
        val textView: TextView? = dialogView.findViewById<TextView>(R.id.learn_more)
        if (textView != null) {
            // Colors the terms phrase inside whatever text the view currently holds, which may be
            // the flag text from setupLabels.
            textView.setText(
                StringHelper.insertColoredString(
                    context,
                    textView.text.toString(),
                    context.getString(R.string.terms_and_conditions),
                    R.attr.colorAccent,
                    false
                )
            )
            // The whole learn-more text is clickable, not just the colored terms phrase.
            textView.setOnClickListener { view ->
                val intent = NavigationManager.getTermsWebsiteIntent(dialog.context)
                dialog.context.startActivity(intent)
            }
        }
    }

    /**
     * Instantiates two number TextViews, positions them at the number anchors and adds them to the
     * permission_1 and permission_2 layouts
     */
    private fun setupPermissionNumbers() {
        val numberOne = BrinetiaBoldTextView(context)
        val numberTwo = BrinetiaBoldTextView(context)
        // generate Ids to be sure they are different
        numberOne.id = View.generateViewId()
        numberTwo.id = View.generateViewId()
        // add these textViews to the list
        TextList(context).apply {
            if (PermissionChecker.isOverlayAllowed(context)) {
                // if overlay is already allowed, the usage permission is numbered 1
                setNumberView(numberOne,1,dialogView.findViewById<TextView>(R.id.permission_1_number_anchor).id)
                // Only the usage line stays visible when overlay is already allowed, so it is
                // numbered 1 as well; the hidden overlay line's number is never seen.
                setNumberView(numberTwo,1,dialogView.findViewById<TextView>(R.id.permission_2_number_anchor).id)
            } else {
                // if overlay not allowed, put it first
                setNumberView(numberOne,1,dialogView.findViewById<TextView>(R.id.permission_1_number_anchor).id)
                // Both lines are shown here, so overlay is numbered 1 and usage 2.
                setNumberView(numberTwo,2,dialogView.findViewById<TextView>(R.id.permission_2_number_anchor).id)
            }
        }
        // Each number view goes into its own permission layout, so hiding a layout also hides its
        // number.
        dialogView.findViewById<ConstraintLayout>(R.id.permission_1).addView(numberOne)
        dialogView.findViewById<ConstraintLayout>(R.id.permission_2).addView(numberTwo)
    }

    /**
     * Sets up the two switch icons next to each permission message: click handlers opening the
     * settings and the shared animated switch drawable.
     */
    private fun setupSwitches() {
        val switchOne = dialogView.findViewById<ImageView>(R.id.permission_1_switch)
        val switchTwo = dialogView.findViewById<ImageView>(R.id.permission_2_switch)

        // Throttled so rapid taps don't open the settings screen several times.
        switchOne.onThrottledClick {
            PermissionNavigator.goToOverlaySettings(dialogView.context, game)
        }

        switchTwo.onThrottledClick {
            PermissionNavigator.goToUsageAccessSettings(dialogView.context, game)
        }

        switchOne.setImageDrawable(animatedSwitch)
        switchTwo.setImageDrawable(animatedSwitch)

        // Both switches share one drawable, so each frame sets the value once per switch on the
        // same object and then redraws both ImageViews.
        circleMoveAnimator.addUpdateListener { animation ->
            val floatValue = animation.animatedValue as Float
            switchOne?.invalidateDrawable(animatedSwitch.setCirclePos(floatValue))
            switchTwo?.invalidateDrawable(animatedSwitch.setCirclePos(floatValue))
        }

        circleFadeAnimator.addUpdateListener { animation ->
            val intValue = animation.animatedValue as Int
            switchOne.invalidateDrawable(animatedSwitch.setCircleColor(intValue))
            switchTwo.invalidateDrawable(animatedSwitch.setCircleColor(intValue))
        }

        backFadeAnimator.addUpdateListener { animation ->
            val intValue = animation.animatedValue as Int
            switchOne?.invalidateDrawable(animatedSwitch.setBackColor(intValue))
            switchTwo?.invalidateDrawable(animatedSwitch.setBackColor(intValue))
        }
    }

    /**
     * Sets the feature flag strings to the dialog box properly, or does nothing in case of emptiness
     */
    private fun setupLabels() {
        val titleTextView = dialogView.findViewById<TextView>(R.id.title)
        val permissionOverlayTitleTextView = dialogView.findViewById<TextView>(R.id.permission_1_title)
        val permissionOverlayMessageTextView = dialogView.findViewById<TextView>(R.id.permission_1_message)
        val permissionUsageTitleTextView = dialogView.findViewById<TextView>(R.id.permission_2_title)
        val permissionUsageMessageTextView = dialogView.findViewById<TextView>(R.id.permission_2_message)
        val learnMoreTextView = dialogView.findViewById<TextView>(R.id.learn_more)
        val positiveTextView = dialogView.findViewById<TextView>(R.id.positive)
        val negativeTextView = dialogView.findViewById<TextView>(R.id.negative)

        val featureFlag = FeatureManager.getFeature("permissions_v2")

        // An empty parameter keeps the text from the layout, so the flag only overrides labels it
        // actually sets.
        if (featureFlag.getStringParam("permissions_main_title").length > 0) {
            titleTextView?.text = featureFlag.getStringParam("permissions_main_title")
        }

        if (featureFlag.getStringParam("permissions_overlay_title").length > 0) {
            permissionOverlayTitleTextView?.text = featureFlag.getStringParam("permissions_overlay_title")
        }

        if (featureFlag.getStringParam("permissions_overlay_message").length > 0) {
            permissionOverlayMessageTextView?.text = featureFlag.getStringParam("permissions_overlay_message")
        }

        if (featureFlag.getStringParam("permissions_usage_title").length > 0) {
            permissionUsageTitleTextView?.text = featureFlag.getStringParam("permissions_usage_title")
        }

        if (featureFlag.getStringParam("permissions_usage_message").length > 0) {
            permissionUsageMessageTextView?.text = featureFlag.getStringParam("permissions_usage_message")
        }

        // This runs before setupLearnMore, which reads the text set here and colors the terms
        // phrase inside it.
        if (featureFlag.getStringParam("permissions_learn_more").length > 0) {
            learnMoreTextView?.text = featureFlag.getStringParam("permissions_learn_more")
        }

        if (featureFlag.getStringParam("permissions_positive").length > 0) {
            positiveTextView?.text = featureFlag.getStringParam("permissions_positive")
        }

        if (featureFlag.getStringParam("permissions_negative").length > 0) {
            negativeTextView?.text = featureFlag.getStringParam("permissions_negative")
        }
    }

    /**
     * Updates the view visibility of the divider line and permission msg based on perms
     */
    private fun updateVisibility() {
        when {
            // The first true branch wins: if both permissions are already allowed, only the
            // overlay line and the divider are hidden and the usage line stays visible.
            PermissionChecker.isOverlayAllowed(context) -> {
                // if the overlay is allowed, it's not shown
                dialogView.findViewById<ConstraintLayout>(R.id.permission_1).visibility = View.GONE
                dialogView.findViewById<View>(R.id.divider_line).visibility = View.GONE
            }
            PermissionChecker.isUsageAccessAllowed(context) -> {
                // if Usage is allowed, it's not shown
                dialogView.findViewById<ConstraintLayout>(R.id.permission_2).visibility = View.GONE
                dialogView.findViewById<View>(R.id.divider_line).visibility = View.GONE
            }
        }
    }

    /**
     * Handles button click event
     * @param view the button itself
     */
    private fun onPositiveClick(view: View) {
        // Follows the same order as the numbering: overlay first, and usage access only once
        // overlay is granted.
        if (PermissionChecker.isOverlayAllowed(view.context)) {
            PermissionNavigator.goToUsageAccessSettings(view.context,game)
        } else {
            PermissionNavigator.goToOverlaySettings(view.context,game)
        }
    }

    /**
     * Creates and sets a listener for the positive and negative buttons in the dialog
     */
    private fun setupButtons() {
        val dialogRef = this

        // set positive button to go to the system permission settings
        val positiveButton = dialogView.findViewById<View>(R.id.positive) as TextView
        setPositiveButton(
            positiveButton,
            { view: View -> onPositiveClick(view) }
        )

        // set negative button to close the dialog
        val negativeButton = dialogView.findViewById<View>(R.id.negative) as TextView
        // The negative button only dismisses, so it goes through handleDismiss, not the cancel
        // path.
        setNegativeButton(negativeButton, { view: View -> onNegativeClick(dialogRef, view) })
    }

    private fun onNegativeClick(dialog: PermissionsDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Adds dismiss and cancel listeners to the base dialog
     */
    private fun setupListeners() {
        val dialogRef = this
        // Both listeners cancel the animator set, so no update listener keeps redrawing the
        // switches after the dialog closes.
        setOnDismissListener { dialogInterface -> handleDismiss(dialogRef, dialogInterface) }
        setOnCancelListener { dialogInterface -> handleCancel(dialogRef, dialogInterface) }
    }

    /**
     * Shows the dialog, logs an event for guest users and starts the switch animation once shown
     */
    override fun show(): Boolean {
        // The guest event is logged on every call, whether or not the dialog was actually shown.
        val shown = super.show()
        val localUser = UserManager.localUser()
        if(localUser != null && localUser.isGuest()) {
            Analytics.logEvent("GUEST_PERMISSIONS_ONBOARDING", context)
        }
        // The animation only starts when the base dialog reports it was shown, so a failed show
        // leaves no animator running against an unseen view.
        if (shown) {
            // play().with().with() runs the circle move and both color fades together, so the
            // circle position and colors change in step.
            animatorSet
                .play(circleMoveAnimator)
                .with(backFadeAnimator) // Fades Track Color
                .with(circleFadeAnimator) // Fades Circle Color
            animatorSet.start()
        }
        return shown
    }
}
