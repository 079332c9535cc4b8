/*
 * Shows a dialog that sends the user to the system usage-access settings screen, decorated with an
 * animated switch drawable. The constructor fills the layout's texts from the "usage_dialog"
 * feature, ties both animators to the drawable and sets the button and dismiss handlers. show()
 * then starts the animators together, and dismissing or cancelling the dialog stops them.
 */
package com.brinetia.shared.dialogs.game

import android.animation.AnimatorSet
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.dialogs.base.GenericDialog
import com.brinetia.shared.game.Game
import com.brinetia.shared.gamedetails.GameDetails
import com.brinetia.shared.imageutils.MistSwitch
import com.brinetia.shared.services.TimeService
import com.brinetia.shared.utils.ErrorResponses
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.utils.BrinetiaErrorDialog

class UsageDialog(context: Context, private val game: Game?) : GenericDialog(context, "USAGE") {

    /**
     * Groups the circle movement and the background fade so they start and are cancelled as one.
     */
    private val mSwitcher = AnimatorSet()
    private val mMistSwitch = MistSwitch(context)
    private val mCircleMove = mMistSwitch.circleMove
    private val mBackFade = mMistSwitch.backFade

    override fun show(): Boolean {
        // The animation starts only when the base show() reports that the dialog was displayed.
        val display = super.show()

        if (display) {
            mSwitcher.play(mCircleMove).with(mBackFade)
            mSwitcher.start()
        }

        return display
    }

    init {
        val view = View.inflate(context, R.layout.usage_dialog, null)

        val feature = FeatureManager.getFeature("usage_dialog")
        val title = view.findViewById<TextView>(R.id.usage_title)
        val message = view.findViewById<TextView>(R.id.usage_message)
        val positive = view.findViewById<TextView>(R.id.usage_positive)
        val negative = view.findViewById<TextView>(R.id.usage_negative)

        // Each text keeps the layout's value unless the feature supplies a non-empty override.
        if (feature.getStringParam("title").isNotEmpty()) {
            title.text = feature.getStringParam("title")
        }

        if (feature.getStringParam("body").isNotEmpty()) {
            message.text = feature.getStringParam("body")
        }

        if (feature.getStringParam("positive").isNotEmpty()) {
            positive.text = feature.getStringParam("positive")
        }

        if (feature.getStringParam("negative").isNotEmpty()) {
            negative.text = feature.getStringParam("negative")
        }

        val usageSwitch = view.findViewById<ImageView>(R.id.usage_switch)
        usageSwitch.setImageDrawable(mMistSwitch)

        // Each frame pushes the animated value into the drawable and invalidates the result on the
        // image view. The casts assume the circle animator yields Float and the fade animator
        // yields Int.
        mCircleMove.addUpdateListener { animation -> usageSwitch.invalidateDrawable(mMistSwitch.setCirclePos(animation.animatedValue as Float)) }

        mBackFade.addUpdateListener { animation -> usageSwitch.invalidateDrawable(mMistSwitch.setBackColor(animation.animatedValue as Int)) }

        setPositiveButton(positive, View.OnClickListener {
            // The usage-access settings action exists only from API 21, so on older devices this
            // button does nothing and leaves the dialog open.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                return@OnClickListener

            try {
                // The game is stored before the launch, so it stays set even when startActivity
                // then throws.
                TimeService.setUsageGame(game)
                context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            } catch (e: SecurityException) {
                // Access to the usage settings screen is forbidden on this device.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.USAGE_HUAWEI_ERROR)
            } catch (e: ActivityNotFoundException) {
                // No activity handles the usage settings action on this device.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.USAGE_NOT_FOUND_ERROR)
            }

            (context as? Activity)?.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)

        })

        setNegativeButton(negative, View.OnClickListener { dismiss() })

        setOnDismissListener {
            (context as? GameDetails)?.onDismissDialog()
            // Both the dismiss and the cancel path cancel the animator set, so frame updates stop
            // however the dialog closes.
            mSwitcher.cancel()
        }

        setOnCancelListener {
            (context as? GameDetails)?.onDismissDialog()
            mSwitcher.cancel()
        }

        b().setView(view)
    }
}
