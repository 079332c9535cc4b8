/*
 * Shows a prompt asking the user to grant usage access, and animates a switch drawable while it is
 * open. The four texts come from the layout unless the "usage_dialog" feature overrides them. The
 * three animators belong to the MistSwitch drawable, and their update listeners write each
 * animated value back into it and redraw the ImageView. The positive button starts
 * UsageAccessService with the game and opens the system usage-access settings. show() plays the
 * three animators together through one AnimatorSet, and both dismiss and cancel stop that set and
 * tell a GameDetails host that the dialog closed.
 */
package com.brinetia.brinetia.gamedetails.dialogs

import android.animation.AnimatorSet
import android.animation.ValueAnimator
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
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.MistSwitch
import com.brinetia.brinetia.services.UsageAccessService
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

class UsageDialog(context: Context, private val game: Game?): GenericDialog(context, "USAGE") {
    /**
     * Started in show() and cancelled by the dismiss and cancel listeners, so the switch animation
     * stops once the dialog closes.
     */
    private val switcher = AnimatorSet()

    private val mistSwitch = MistSwitch(context)
    private val circleMove = mistSwitch.circleMove
    private val circleFade = mistSwitch.circleFade
    private val backFade = mistSwitch.backFade

    init {
        val view = View.inflate(context, R.layout.usage_dialog, null)
        val titleText = view.findViewById<TextView>(R.id.usage_title)
        val messageText = view.findViewById<TextView>(R.id.usage_message)
        val positive = view.findViewById<TextView>(R.id.usage_positive)
        val negative = view.findViewById<TextView>(R.id.usage_negative)

        val usageDialogFeature = FeatureManager.getFeature("usage_dialog")
        // A text is replaced only when the feature is enabled and that parameter is non-empty;
        // otherwise the layout's text stays.
        if(usageDialogFeature.enabled) {
            if(usageDialogFeature.getStringParam("title").isNotEmpty()) {
                titleText?.text = usageDialogFeature.getStringParam("title")
            }
            if(usageDialogFeature.getStringParam("body").isNotEmpty()) {
                messageText?.text = usageDialogFeature.getStringParam("body")
            }
            if(usageDialogFeature.getStringParam("positive").isNotEmpty()) {
                positive?.text = usageDialogFeature.getStringParam("positive")
            }
            if(usageDialogFeature.getStringParam("negative").isNotEmpty()) {
                negative?.text = usageDialogFeature.getStringParam("negative")
            }
        }

        val switch = view.findViewById<ImageView>(R.id.usage_switch)
        switch?.setImageDrawable(mistSwitch)

        // The setter's return value is passed to invalidateDrawable, so the ImageView redraws with
        // the new circle position.
        circleMove.addUpdateListener { animation ->
            val pos = animation.animatedValue as Float
            switch?.invalidateDrawable(mistSwitch.setCirclePos(pos))
        }

        circleFade.addUpdateListener { animation ->
            val color = animation.animatedValue as Int
            switch!!.invalidateDrawable(mistSwitch.setCircleColor(color))
        }

        backFade.addUpdateListener { animation ->
            val color = animation.animatedValue as Int
            switch?.invalidateDrawable(mistSwitch.setBackColor(color))
        }

        setPositiveListener(positive, object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The usage-access settings action exists only from API 21, so on older versions
                // the click does nothing and the dialog stays open.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return
                }

                // The service is started before the settings screen opens, and it carries the game
                // as an extra.
                val usageServiceIntent = Intent(context, UsageAccessService::class.java)
                usageServiceIntent.putExtra("game", game)
                context.startService(usageServiceIntent)
                // A SecurityException and a missing settings activity each show their own error
                // dialog instead of crashing the click.
                try {
                    context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                } catch (e: SecurityException) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.USAGE_HUAWEI_ERROR)
                } catch (e: ActivityNotFoundException) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.USAGE_NOT_FOUND_ERROR)
                }
                (context as? Activity)?.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
            }
        })

        setNegativeListener(negative, object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        // Dismiss and cancel run the same steps, so the host is notified and the animation is
        // stopped whichever way the dialog closes.
        addOnDismissListener(object : DialogInterface.OnDismissListener{
            override fun onDismiss(dialog: DialogInterface?) {
                (context as? GameDetails)?.onDismissDialog()
                switcher.cancel()
            }
        })

        addOnCancelListener(object : DialogInterface.OnCancelListener{
            override fun onCancel(dialog: DialogInterface?) {
                (context as? GameDetails)?.onDismissDialog()
                switcher.cancel()
            }
        })

        builder.setView(view)
    }

    /**
     * The animation starts only when the base show() reports success, and that same result is
     * returned.
     */
    override fun show(): Boolean {
        if(super.show()) {
            switcher.play(circleMove).with(backFade).with(circleFade)
            switcher.start()
            return true
        }
        return false
    }
}
