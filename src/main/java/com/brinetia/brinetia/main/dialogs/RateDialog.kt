/*
 * Runs a two-step rating prompt. The first dialog asks how the user feels about the app. The
 * positive answer opens a second dialog that offers the Play Store listing; the negative answer
 * opens a text-entry dialog whose text is logged and sent as feedback. Each branch logs an
 * analytics event for both its accept and its decline choice. A preference flag is written on show
 * and on dismiss, and from then on shouldShow returns false.
 */
package com.brinetia.brinetia.main.dialogs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.dialogs.SimpleEditDialog
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.tutorial.TutorialOverlay

/**
 * The two listeners are passed into the superclass constructor, so they can use only the context
 * parameter and companion functions.
 */
class RateDialog(context: Context) : SimpleDialog(context,
        "RATING",
        R.string.empty_string,
        R.string.hows_brinetia,
        R.string.its_awesome,
        R.string.not_a_fan,
        View.OnClickListener { onLikeBrinetia(context) },
        View.OnClickListener { onDislikeBrinetia(context) }) {

    companion object {
        private const val RATE_DIALOG_DIRTY_KEY = "rate_dialog_dirty_key"

        private fun onLikeBrinetia(context: Context) {
            // If the activity is finishing, no follow-up dialog is shown.
            if (context is Activity && context.isFinishing) {
                return
            }

            Analytics.logEvent("LIKED_BRINETIA")

            val builder = SimpleDialog(context,
                    "RATING_POSITIVE",
                    R.string.empty_string,
                    R.string.i_like_it,
                    R.string.rate_us_now,
                    R.string.later,
                    View.OnClickListener {
                        Analytics.logEvent("GOOD_RATING_US")
                        val i = Intent(Intent.ACTION_VIEW)
                        // The market scheme targets the store app's listing for this package.
                        // NEW_TASK lets the start work even from a context that is not an
                        // Activity.
                        i.data = Uri.parse("market://details?id=com.brinetia.brinetia")
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                        try {
                            context.startActivity(i)
                        } catch (e: ActivityNotFoundException) {
                            // play is not installed. no worries
                        }
                    },
                    View.OnClickListener {
                        Analytics.logEvent("GOOD_NOT_RATING_US")
                    })

            builder.show()
        }

        private fun onDislikeBrinetia(context: Context) {
            if (context is Activity && context.isFinishing) {
                return
            }
            Analytics.logEvent("DIDNT_LIKE_BRINETIA")

            val dialog = SimpleEditDialog(context,
                    "RATING_NEGATIVE",
                    context.getString(R.string.i_dont_like_it),
                    R.string.empty_string,
                    R.string.send_button,
                    R.string.cancel_button,
                    { text: String ->
                        val b = Bundle()
                        b.putString("MSG", text)
                        Analytics.logEvent("BAD_FEEDBACK", b)
                        // The same text is logged under "MSG" and then sent as feedback.
                        CommunicationManager.getInstance().sendFeedback(context, text)
                    },
                    {
                        Analytics.logEvent("BAD_NO_FEEDBACK")
                    })

            dialog.show()
        }

        /**
         * For example, with the tutorial finished, level 3 and flag 0 it returns true, and at
         * level 2 it returns false. Flag 0 means not yet shown; show and dismiss both store "1".
         */
        fun shouldShow(currLevel: Int): Boolean {
            return TutorialOverlay.isTutorialFinished()
                    && currLevel >= 3
                    && PrefUtils.getInt(RATE_DIALOG_DIRTY_KEY) == 0
        }
    }

    // Also marks the prompt as done whenever it is dismissed.
    override fun dismiss() {
        super.dismiss()
        PrefUtils.saveToPrefs(RATE_DIALOG_DIRTY_KEY, "1")
    }

    // Replaces the base show so that back presses and outside touches cannot close the dialog,
    // which forces a button choice. It returns true only if creating and showing the dialog
    // succeed; any exception is logged and the method returns false.
    override fun show(): Boolean {
        return try {
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()
            setDialog(alertDialog)
            setShowing(true)
            // The flag is written only after the window shows, so if showing fails, shouldShow can
            // still return true later.
            PrefUtils.saveToPrefs(RATE_DIALOG_DIRTY_KEY, "1")
            Analytics.logEvent(dialogType, "_DIALOG_SHOW", context)
            true
        } catch (ex: Exception) {
            Analytics.logEvent(dialogType, "_DIALOG_SHOW_EX", context)
            false
        }
    }
}
