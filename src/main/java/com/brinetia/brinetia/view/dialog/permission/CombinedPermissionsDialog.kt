/*
 * Asks the user to grant overlay and usage-access permissions for a game in one dialog. It has one
 * row per permission, each with a numbered label and an animated toggle image. Init inflates the
 * layout, overrides default texts with non-empty values from the permissions_v2 config, hides rows
 * whose permission is already granted and wires each toggle to the matching settings screen. Both
 * toggles draw one CircleLoadingDrawable. Its three animators are resumed by the stored show
 * action, started together by show(), and ended on dismissal once
 * PermissionSettings.hasPermissions runs its callback.
 */
package com.brinetia.brinetia.view.dialog.permission

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.text.textListView.TextList
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import unnamed.CircleLoadingDrawable
import com.brinetia.common.util.permission.PermissionChecker
import unnamed.JsonConfigLoader
import androidx.annotation.Keep
import unnamed.PermissionSettings
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.bind

/**
 * The dialog key given to GenericDialog is COMBINED_PERMISSIONS.
 */
@Keep
class CombinedPermissionsDialog(
  context: Context, private val game: Game
) : GenericDialog(context, "COMBINED_PERMISSIONS") {
  /**
   * Reused on every successful show() to play the three toggle animators together.
   */
  private val toggleAnimatorSet = AnimatorSet()
  /**
   * Shared by both switch ImageViews, so both toggles always show the same animation frame.
   */
  internal val toggleDrawable: CircleLoadingDrawable = CircleLoadingDrawable(
    context,
    context.getAttrColor(R.attr.toggleCircleOff),
    context.getAttrColor(R.attr.toggleCircleOn),
    context.getAttrColor(R.attr.toggleBackgroundOff),
    context.getAttrColor(R.attr.toggleBackgroundOn)
  )
  private val circleAnimator: ValueAnimator = toggleDrawable.circleAnimator
  /**
   * The field names do not match the drawable properties they hold: colorAnimator holds
   * backgroundAnimator, and backgroundAnimator holds circleColorAnimator.
   */
  private val colorAnimator: ValueAnimator = toggleDrawable.backgroundAnimator
  private val backgroundAnimator: ValueAnimator = toggleDrawable.circleColorAnimator
  private var dialogView: View
  /**
   * Set by setOnShow during init and invoked by show() only after the base dialog reports that it
   * showed.
   */
  private var onShowAction: (() -> Unit)? = null

  init {
    // Lookup XML elements
    dialogView = View.inflate(context, R.layout.dialog_permissions, null)
    // These lookups are nullable, so a missing view only skips its text override below.
    val headerTextView: TextView? = dialogView.findViewById(R.id.title)
    val overlayHeaderTextView: TextView? = dialogView.findViewById(R.id.permission_1_title)
    val overlayDetailTextView: TextView? = dialogView.findViewById(R.id.permission_1_message)
    val usageHeaderTextView: TextView? = dialogView.findViewById(R.id.permission_2_title)
    val usageDetailTextView: TextView? = dialogView.findViewById(R.id.permission_2_message)
    val termsAndConditions: TextView? = dialogView.findViewById(R.id.learn_more)
    val positiveButton: TextView? = dialogView.findViewById(R.id.positive)
    val negativeButton: TextView? = dialogView.findViewById(R.id.negative)
    // Set Default Texts
    JsonConfigLoader.load("permissions_v2").let {
      // Titles
      if (it.getString("permissions_main_title").isNotEmpty() && headerTextView != null) {
        // A config string replaces the layout text only when it is non-empty and the view exists;
        // an empty value keeps the layout default.
        headerTextView.text = it.getString("permissions_main_title")
      }
      if (it.getString("permissions_overlay_title").isNotEmpty() && overlayHeaderTextView != null) {
        overlayHeaderTextView.text = it.getString("permissions_overlay_title")
      }
      // Overlay Message
      if (it.getString("permissions_overlay_message").isNotEmpty() && overlayDetailTextView != null) {
        overlayDetailTextView.text = it.getString("permissions_overlay_message")
      }
      // Usage Settings
      if (it.getString("permissions_usage_title").isNotEmpty() && usageHeaderTextView != null) {
        usageHeaderTextView.text = it.getString("permissions_usage_title")
      }
      if (it.getString("permissions_usage_message").isNotEmpty() && usageDetailTextView != null) {
        usageDetailTextView.text = it.getString("permissions_usage_message")
      }
      // Buttons
      if (it.getString("permissions_learn_more").isNotEmpty() && termsAndConditions != null) {
        termsAndConditions.text = it.getString("permissions_learn_more")
      }
      if (it.getString("permissions_positive").isNotEmpty() && positiveButton != null) {
        positiveButton.text = it.getString("permissions_positive")
      }
      if (it.getString("permissions_negative").isNotEmpty() && negativeButton != null) {
        negativeButton.text = it.getString("permissions_negative")
      }
    }
    // Terms and Conditions
    dialogView.findViewById<TextView>(R.id.learn_more)?.let {
      // This runs after the config override, so the learn_more text that ended up set is passed to
      // SpannableTextUtils.colorPlaceholder. The call gets the terms_and_conditions string and
      // colorAccent.
      it.text = SpannableTextUtils.colorPlaceholder(
        context,
        it.text.toString(),
        context.getString(R.string.terms_and_conditions),
        R.attr.colorAccent,
        false
      )
      // Tapping the learn-more text opens the terms and conditions through PermissionSettings,
      // using the dialog view's context.
      it.setOnClickListener {
        PermissionSettings.openTermsAndConditions(dialogView.context)
      }
    }
    // Permission Numbers
    val permission1NumberView = BrinetiaBoldTextView(context)
    val permission2NumberView = BrinetiaBoldTextView(context)
    // The number views are created in code, so they get generated IDs to be distinct inside their
    // ConstraintLayouts.
    permission1NumberView.id = View.generateViewId()
    permission2NumberView.id = View.generateViewId()
    TextList(context).let {
      // Each call passes a number view, the number it shows and the ID of the anchor view in its
      // row.
      it.setNumberView(
        permission1NumberView,
        1,
        dialogView.findViewById<TextView>(R.id.permission_1_number_anchor).id
      )
      // With overlay already allowed permission 1 is hidden below, so the visible second row is
      // labelled 1 instead of 2.
      if (PermissionChecker.isOverlayAllowed(context)) {
        it.setNumberView(
          permission2NumberView,
          1,
          dialogView.findViewById<TextView>(R.id.permission_2_number_anchor).id
        )
      } else {
        it.setNumberView(
          permission2NumberView,
          2,
          dialogView.findViewById<TextView>(R.id.permission_2_number_anchor).id
        )
      }
    }
    // The number views are added to their rows only after TextList has set them up.
    dialogView.findViewById<ConstraintLayout>(R.id.permission_1).addView(permission1NumberView)
    dialogView.findViewById<ConstraintLayout>(R.id.permission_2).addView(permission2NumberView)
    // An allowed overlay hides permission 1, else an allowed usage access hides permission 2. The
    // divider is hidden in both cases. With neither allowed both rows show.
    if (PermissionChecker.isOverlayAllowed(context)) {
      dialogView.findViewById<ConstraintLayout>(R.id.permission_1).isVisible = false
      dialogView.findViewById<View>(R.id.divider_line).isVisible = false
    } else if (PermissionChecker.isUsageAccessAllowed(context)) {
      dialogView.findViewById<ConstraintLayout>(R.id.permission_2).isVisible = false
      dialogView.findViewById<View>(R.id.divider_line).isVisible = false
    }
    // Setup the Switches
    val overlaySwitch = dialogView.findViewById<ImageView>(R.id.permission_1_switch)
    val usageSwitch = dialogView.findViewById<ImageView>(R.id.permission_2_switch)
    // Each toggle opens the settings screen for its own permission, passing the game along.
    overlaySwitch.bind {
      PermissionSettings.openOverlaySettings(dialogView.context, game)
    }
    usageSwitch.bind {
      PermissionSettings.openUsageSettings(dialogView.context, game)
    }
    overlaySwitch.setImageDrawable(toggleDrawable)
    usageSwitch.setImageDrawable(toggleDrawable)
    // Every animator tick invalidates both ImageViews so the shared drawable is redrawn in each.
    circleAnimator.addUpdateListener {
      overlaySwitch.invalidate()
      usageSwitch.invalidate()
    }
    colorAnimator.addUpdateListener {
      overlaySwitch.invalidate()
      usageSwitch.invalidate()
    }
    backgroundAnimator.addUpdateListener {
      overlaySwitch.invalidate()
      usageSwitch.invalidate()
    }
    // Listeners
    setPositiveButton(dialogView.findViewById(R.id.positive)) {
      PermissionSettings.openSettings(dialogView.context)
    }
    setNegativeButton(dialogView.findViewById(R.id.negative)) {
      dismiss()
    }
    // The animators are resumed before show() starts the set. hasPermissions receives dismiss as
    // its callback, so the dialog can close itself right after appearing.
    setOnShow {
      backgroundAnimator.resume()
      circleAnimator.resume()
      colorAnimator.resume()
      PermissionSettings.hasPermissions(dialogView.context, game) {
        dismiss()
      }
    }
    // Runs on dismissal. Here the animators are ended only from within the hasPermissions
    // callback, not directly.
    setOnHide {
      PermissionSettings.hasPermissions(dialogView.context, game) {
        backgroundAnimator.end()
        circleAnimator.end()
        colorAnimator.end()
      }
    }
    // Build
    builder.setView(dialogView)
  }

  override fun show(): Boolean {
    // Later work depends on the base result: if the dialog did not show, neither the stored action
    // nor the animations run, and false is returned.
    val didShow = super.show()
    if (didShow) {
      onShowAction?.invoke()
      // play(...).with(...) makes the background and color animators start at the same time as
      // circleAnimator.
      toggleAnimatorSet.let {
        it.play(circleAnimator)
          .with(backgroundAnimator)
          .with(colorAnimator)
        it.start()
      }
    }
    return didShow
  }

  private fun setOnShow(action: () -> Unit) {
    onShowAction = action
  }

  private fun setOnHide(action: () -> Unit) {
    // Hide actions run from the dialog's dismiss listener.
    setOnDismissListener { action() }
  }
}
