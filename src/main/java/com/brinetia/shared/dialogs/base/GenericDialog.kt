/*
 * Wraps an AlertDialog.Builder: subclasses configure views and listeners on it, then show()
 * creates and displays a new AlertDialog, logging each step to Analytics under the dialog type. A
 * showing flag blocks a second show() until cancel(), dismiss() or the dialog's own dismiss hook
 * clears it. The listener setters change only the builder, so they affect dialogs created by later
 * show() calls, not one already on screen.
 */
package com.brinetia.shared.dialogs.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.brinetia.shared.analytics.Analytics

abstract class GenericDialog(context: Context, dialogType: String) {
    val context=context

    /**
     * Set by each show() call to the dialog it created; null before the first call.
     */
    protected var dialog: AlertDialog?=null
    private var showing=false

    private val dialogType=dialogType

    protected val builder = AlertDialog.Builder(context)

    init {
        builder.setOnDismissListener {
            // Comparing against the current dialog stops a dismiss from an earlier instance from
            // clearing the flag of a newer one.
            if (it === dialog) showing=false
            Analytics.logEvent(this.dialogType, "_DIALOG_DISMISS", this.context)
        }
        builder.setOnCancelListener {
            Analytics.logEvent(this.dialogType, "_DIALOG_CANCEL", this.context)
        }
    }

    fun cancel() {
        try {
            // The flag is cleared before cancelling, so it stays cleared even if cancel throws.
            // Any Throwable is logged, not rethrown.
            showing=false
            dialog?.cancel()
        } catch (e: Throwable) {
            Analytics.logEvent(dialogType, "_DIALOG_CANCEL_EX", context)
        }
    }

    fun dismiss() {
        try {
            showing=false
            dialog?.dismiss()
        } catch (e: Throwable) {
            Analytics.logEvent(dialogType, "_DIALOG_DISMISS_EX", context)
        }
    }

    fun setNegativeButton(textView: TextView, listener: View.OnClickListener) {
        textView.setOnClickListener(View.OnClickListener {
            Analytics.logEvent(dialogType, "_DIALOG_NEGATIVE", context)
            listener.onClick(it)
        })
    }

    /**
     * Replaces the builder's default cancel hook; the replacement still logs before calling the
     * listener.
     */
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener) {
        builder.setOnCancelListener{
            Analytics.logEvent(dialogType, "_DIALOG_CANCEL", context)
            listener.onCancel(it)
        }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        builder.setOnDismissListener {
            if (it === dialog) showing=false
            Analytics.logEvent(dialogType, "_DIALOG_DISMISS", context)
            listener.onDismiss(it)
        }
    }

    fun setPositiveButton(textView: TextView, listener: View.OnClickListener) {
        textView.setOnClickListener{
            Analytics.logEvent(dialogType, "_DIALOG_POSITIVE", context)
            listener.onClick(it)
        }
    }

    open fun show(): Boolean {
        // Example: the first call returns true; a second call while the dialog is up returns
        // false; after dismiss(), a third call builds a new dialog and returns true.
        if(showing) return false
        return try {
            dialog = builder.create()
            dialog?.show()
            // The flag is cleared by this class's cancel() or dismiss(), and by the builder
            // dismiss hooks when the dialog itself is dismissed.
            showing=true
            Analytics.logEvent(dialogType, "_DIALOG_SHOW", context)
            true
        } catch(ex: Exception) {
            Analytics.logEvent(dialogType, "_DIALOG_SHOW_EX", context)
            false
        }
    }

    /**
     * Dialog type values passed to Analytics.logEvent together with the event suffixes above.
     */
    companion object {
        const val REPORT_TYPE = "REPORT"
        const val CAMPAIGN_EXPLANATION = "CAMPAIGN_EXPLANATION"
        const val UNFOLLOW_USER = "UNFOLLOW_USER"
        const val BADGE_REDEEM_TYPE = "BADGE_REDEEM"
        const val BADGE_COMPLETED_TYPE = "BADGE_COMPLETE"
        const val BADGE_UNLOCKED_TYPE = "BADGE_UNLOCKED"
        const val BLOCKED_USER_ALERT = "BLOCKED_USER_ALERT"
        const val USER_AGREEMENT_LEAVE = "USER_AGREEMENT_LEAVE"
        const val GOD_CHAT_TYPE = "GOD_CHAT"
        const val USAGE_TYPE = "USAGE"
        const val MISTLINK_TYPE = "MISTLINK"
        const val LEVEL_UP_INVITE_TYPE = "LEVEL_UP_INVITE"
        const val UNITS_DROP_TYPE = "UNITS_DROP"
        const val INSTALL_TYPE = "INSTALL"
        const val CHAT_OPTIONS_TYPE = "CHAT_OPTIONS"
        const val UNBLOCK_USER_TYPE = "UNBLOCK_USER"
        const val BLOCK_USER_TYPE = "BLOCK_USER"
    }
}
