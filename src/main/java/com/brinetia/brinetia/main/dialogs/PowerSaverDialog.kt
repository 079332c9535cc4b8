/*
 * Warns that the system battery saver is on and offers a way to its settings screen.
 * shouldShowPowerSaver decides whether to show it: the saver must be on and more than a day must
 * have passed since the user last picked the negative button. The constructor fills the message
 * with a highlighted, clickable phrase that opens battery saver settings. The positive button also
 * opens those settings before dismissing, and the negative button stores the current time to
 * snooze the warning. Cancelling is blocked through isPreventCancel.
 */
package com.brinetia.brinetia.main.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.StringHelper

class PowerSaverDialog(context: Activity) : GenericDialog(context, "POWER_SAVER") {

    companion object {
        // One day
        private const val ONE_DAY = 24L * 60L * 60L * 1000L

        private const val POWER_SAVER_TIME_KEY = "power_saver_time_key"

        private fun isPowerSaveModeOn(context: Context?): Boolean {
            // The safe cast gives null for a null context, so the check below returns false.
            val powerManager = context?.getSystemService(Context.POWER_SERVICE) as PowerManager?
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager != null && powerManager.isPowerSaveMode)
        }

        fun shouldShowPowerSaver(context: Context): Boolean {
            val currentTime = System.currentTimeMillis()
            // For example, if the key was saved at time T, a check at T+23h returns false and one
            // at T+25h returns true. Only the negative button writes this key, so the positive
            // button does not snooze the warning.
            return isPowerSaveModeOn(context) && currentTime - PrefUtils.getLong(POWER_SAVER_TIME_KEY) > ONE_DAY
        }
    }

    private val preventCancel = true

    init {
        val view = View.inflate(context, R.layout.dialog_power_saver, null)
        setUpForPowerSaverMode(view)

        builder.setView(view)
    }

    private fun setUpForPowerSaverMode(view: View) {
        val powerSaverLink: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // ACTION_BATTERY_SAVER_SETTINGS exists only from API 22, so on older devices a tap
                // does nothing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return
                // If the settings screen cannot be launched, the exception is swallowed and the
                // analytics event is not logged, because logging happens only after a successful
                // start.
                try {
                    val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                    context.startActivity(intent)
                    Analytics.logEvent("POWER_SAVER_SETTINGS")
                } catch (ex: Exception) {
                }
            }
        }
        val message = view.findViewById<TextView>(R.id.message)
        if (message != null) {
            // Passes the warning text, the phrase to highlight with its click span, and the
            // warning color attribute.
            message.text = StringHelper.insertColoredStrings(message.context,
                    message.context.getString(R.string.power_saver_warning),
                    listOf(message.context.getString(R.string.power_saver_mode)),
                    listOf(powerSaverLink), R.attr.dialogWarning, false)
            // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
            message.movementMethod = LinkMovementMethod.getInstance()
        }

        val gotIt = view.findViewById<TextView>(R.id.positive)
        gotIt.setText(R.string.got_it_confirm)
        setPositiveListener(gotIt, View.OnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                    gotIt.context.startActivity(intent)
                } catch (ex: Exception) {
                }
            }
            dismiss()
        })

        val notShowing = view.findViewById<TextView>(R.id.negative)
        notShowing.setText(R.string.power_saver_gone)
        setNegativeListener(notShowing, View.OnClickListener {
            // Stores epoch milliseconds as a string. The one-day check reads it back through
            // getLong.
            PrefUtils.saveToPrefs(POWER_SAVER_TIME_KEY, "" + System.currentTimeMillis())
            dismiss()
        })
    }

    override fun isPreventCancel(): Boolean = preventCancel
}
