/*
 * Shows a dialog warning that the device is in power saver mode and decides when that warning is
 * due. The message highlights a phrase that opens the battery saver settings screen when tapped.
 * The "got it" button also tries to open that screen before dismissing. The "gone" button stores
 * the current time under a preference key, and shouldShowPowerSaver reads that time back so the
 * warning stays hidden for a day.
 */
package com.brinetia.brinetia.view.dialog.user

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
import com.brinetia.common.extension.daysInMillis
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper

class PowerSaverDialog(context: Activity) : GenericDialog(context, "POWER_SAVER") {
    override val preventCancel = true

    init {
        val view = View.inflate(context, R.layout.dialog_power_saver, null)
        // The content is bound before setView, so the builder receives a view that already has its
        // text and button handlers.
        bindContent(view)
        builder.setView(view)
    }

    private fun bindContent(view: View) {
        val intentClickSpan = object : ClickableSpan() {
            override fun onClick(tv: View) {
                // The battery saver settings action needs API 22, so on older devices the tap does
                // nothing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) return
                try {
                    val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                    context.startActivity(intent)
                    Analytics.logEvent("POWER_SAVER_SETTINGS")
                } catch (e: Exception) {
                    return
                }
            }
        }

        val message = view.findViewById<TextView>(R.id.message)
        if (message != null) {
            message.text = StringHelper.insertColoredStrings(
                    message.context,
                    message.context.getString(R.string.power_saver_warning),
                    listOf(message.context.getString(R.string.power_saver_mode)),
                    listOf(intentClickSpan),
                    R.attr.dialogWarning,
                    false
            )
            // Without a LinkMovementMethod the ClickableSpan never receives taps.
            message.movementMethod = LinkMovementMethod.getInstance()
        }

        val positiveBtn = view.findViewById<TextView>(R.id.positive)
        positiveBtn.setText(R.string.got_it_confirm)
        setPositiveButton(positiveBtn) { onGotItClicked(positiveBtn, this, it) }

        val negativeBtn = view.findViewById<TextView>(R.id.negative)
        negativeBtn.setText(R.string.power_saver_gone)
        setNegativeButton(negativeBtn) { onGoneClicked(this, it) }
    }

    private fun onGotItClicked(view: TextView, dialog: PowerSaverDialog, v: View) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                view.context.startActivity(intent)
            } catch (e: Exception) {}
        }
        // The dialog is dismissed whether or not the settings screen opened.
        dialog.dismiss()
    }

    private fun onGoneClicked(dialog: PowerSaverDialog, v: View) {
        // This timestamp starts the one-day quiet period that shouldShowPowerSaver checks.
        PrefUtils.saveLong("power_saver_time_key", System.currentTimeMillis());
        dialog.dismiss()
    }

    companion object {
        private val repeatIntervalMillis = daysInMillis(1)

        private fun isPowerSaveModeOn(context: Context): Boolean {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager?.isPowerSaveMode == true
        }

        fun shouldShowPowerSaver(context: Context): Boolean {
            val currentTime = System.currentTimeMillis()
            // If "gone" was pressed at time T, the check is false at T plus 23 hours and true at T
            // plus 25 hours, provided power saving is still on; the strict comparison keeps it
            // false at exactly one day.
            return isPowerSaveModeOn(context) && currentTime - PrefUtils.getLong("power_saver_time_key") > repeatIntervalMillis
        }
    }
}
