/*
 * Asks the user to enable usage access for a game, with one animated toggle that runs onPositive
 * just like the positive button. Init overrides layout texts with non-empty values from the
 * usage_dialog config when it loaded. It also makes the three CircleLoadingDrawable animators
 * redraw the toggle. It stores a show action that resumes them and passes dismiss to
 * PermissionSettings.hasPermissions. show() runs that action and starts the animators together
 * only when the base show succeeds; dismissing ends them.
 */
package com.brinetia.brinetia.view.dialog.permission

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import unnamed.CircleLoadingDrawable
import unnamed.JsonConfigLoader
import androidx.annotation.Keep
import unnamed.PermissionSettings
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.bind

@Keep
class UsageDialog(context: Context, private val game: Game) : GenericDialog(context, "USAGE") {

  private val animatorSet = AnimatorSet()
  private val toggleDrawable: CircleLoadingDrawable = CircleLoadingDrawable(
    context,
    context.getAttrColor(R.attr.toggleCircleOff),
    context.getAttrColor(R.attr.toggleCircleOn),
    context.getAttrColor(R.attr.toggleBackgroundOff),
    context.getAttrColor(R.attr.toggleBackgroundOn)
  )
  private val circleAnimator: ValueAnimator = toggleDrawable.circleAnimator
  /**
   * colorAnimator holds the drawable's backgroundAnimator, and backgroundAnimator holds its
   * circleColorAnimator.
   */
  private val colorAnimator: ValueAnimator = toggleDrawable.backgroundAnimator
  private val backgroundAnimator: ValueAnimator = toggleDrawable.circleColorAnimator
  private var onShowAction: (() -> Unit)? = null

  init {
    val v = View.inflate(context, R.layout.usage_dialog, null)
    val title = v.findViewById<TextView>(R.id.usage_title)
    val message = v.findViewById<TextView>(R.id.usage_message)
    val positiveButton = v.findViewById<TextView>(R.id.usage_positive)
    val negativeButton = v.findViewById<TextView>(R.id.usage_negative)
    // Set Default Text
    JsonConfigLoader.load("usage_dialog").let {
      // Texts are overridden only when the config loaded and the value is non-empty; otherwise the
      // layout defaults stay.
      if (it.isLoaded()) {
        if (it.getString("title").isNotEmpty() && title != null) {
          title.text = it.getString("title")
        }
        if (it.getString("body").isNotEmpty() && message != null) {
          message.text = it.getString("body")
        }
        if (it.getString("positive").isNotEmpty() && positiveButton != null) {
          positiveButton.text = it.getString("positive")
        }
        if (it.getString("negative").isNotEmpty() && negativeButton != null) {
          negativeButton.text = it.getString("negative")
        }
      }
    }
    // Setup Switches
    val imageSwitch = v.findViewById<ImageView>(R.id.usage_switch)
    imageSwitch?.setImageDrawable(toggleDrawable)
    // Each tick invalidates the toggle so the drawable redraws; the safe calls skip this when the
    // switch view is absent.
    circleAnimator.addUpdateListener {
      imageSwitch?.invalidate()
    }
    colorAnimator.addUpdateListener {
      imageSwitch?.invalidate()
    }
    backgroundAnimator.addUpdateListener {
      imageSwitch?.invalidate()
    }
    // Setup Listeners
    setPositiveButton(positiveButton) {
      onPositive(it)
    }
    // The toggle and the positive button share onPositive, so both set the alarm and open usage
    // settings.
    imageSwitch.bind(::onPositive)
    setNegativeButton(negativeButton) {
      dismiss()
    }
    setOnShow {
      backgroundAnimator.resume()
      circleAnimator.resume()
      colorAnimator.resume()
      PermissionSettings.hasPermissions(context, game) {
        dismiss()
      }
    }
    // Unlike the show action, hiding ends the animators directly, without calling hasPermissions.
    setOnHide {
      backgroundAnimator.end()
      circleAnimator.end()
      colorAnimator.end()
    }
    // Build
    builder.setView(v)
  }

  override fun show(): Boolean {
    val didShow = super.show()
    if (didShow) {
      onShowAction?.invoke()
      animatorSet.let {
        it.play(circleAnimator)
          .with(backgroundAnimator)
          .with(colorAnimator)
        it.start()
      }
    }
    return didShow
  }

  fun onPositive(v: View) {
    // The game-achievement alarm (22) is set an hour ahead before usage settings are opened.
    AlarmReceiver.setAlarm(v.context, AlarmReceiver.Helper.ALARM_GAME_ACHIEVEMENT_ID, android.app.AlarmManager.INTERVAL_HOUR)
    // With game achievements disabled the dialog is dismissed first, but usage settings are opened
    // in either case.
    if (!GameAchievement.isGameAchievementsEnabled(v.context)) {
      dismiss()
    }
    // Onto Next Permission
    PermissionSettings.openUsageSettings(v.context, game)
  }

  private fun setOnShow(action: () -> Unit) {
    onShowAction = action
  }

  private fun setOnHide(action: () -> Unit) {
    setOnDismissListener { action() }
  }
}
