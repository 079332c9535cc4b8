/*
 * Base for alert dialogs that logs shows, button presses, cancels, dismissals and caught failures
 * to an optional analytics sink. One AlertDialog.Builder, given default cancel and dismiss
 * listeners at construction, is configured by subclasses through the protected setters before
 * show(). A successful show() creates a fresh AlertDialog from it and sets the showing flag, which
 * dismissal clears so the next show() can succeed.
 */
package com.brinetia.common.component.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.listener.OneTimeClickListener
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.model.singleton.analytics.Analytics
import com.brinetia.common.util.screen.ScreenUtils

abstract class GenericDialog(val context: Context, private val dialogType: String) {
    private val cancelable = true
    /**
     * Null until the first successful create in show(); each later show() replaces it with a newly
     * built dialog.
     */
    protected var dialog: AlertDialog? = null
    /**
     * Guards against stacking: show() does nothing while this is true, and cancel(), dismiss() and
     * the dialog's dismiss listener clear it.
     */
    protected open var showing = false
    protected val builder: AlertDialog.Builder

    /**
     * Clears the guard before touching the dialog, so a cancel that throws still leaves show()
     * usable; any Throwable is swallowed and only logged.
     */
    fun cancel() {
        try {
            showing = false
            if (dialog != null) {
                dialog!!.cancel()
            }
        } catch (e: Throwable) {
            analytics?.logEvent(dialogType, "_DIALOG_CANCEL_EX", context)
        }
    }

    open fun dismiss() {
        try {
            showing = false
            if (dialog != null) {
                dialog!!.dismiss()
            }
        } catch (e: Throwable) {
            analytics?.logEvent(dialogType, "_DIALOG_DISMISS_EX", context)
        }
    }

    private fun applyCancelable(cancelable: Boolean) {
        if (dialog != null) {
            dialog!!.setCancelable(cancelable)
        }
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(cancelable)
        }
    }

    // Lets one-time click listeners of the hosting activity fire again
    private fun resetActivityOneTimeClickListener(context: Context) {
        if (context is Activity) {
            OneTimeClickListener.reset(context)
        }
    }

    protected open val isCancelable: Boolean
        protected get() = cancelable

    protected fun setNegativeButton(view: View, listener: View.OnClickListener) {
        view.setOnClickListener { v: View? ->
            analytics?.logEvent(dialogType, "_DIALOG_NEGATIVE", context)
            listener.onClick(v)
        }
    }

    /**
     * Replaces the builder's default cancel listener, keeping the logging and click-listener reset
     * before delegating; it only affects dialogs created by later show() calls.
     */
    protected fun setOnCancelListener(listener: DialogInterface.OnCancelListener) {
        builder.setOnCancelListener { dialog: DialogInterface? ->
            analytics?.logEvent(dialogType, "_DIALOG_CANCEL", context)
            resetActivityOneTimeClickListener(context)
            listener.onCancel(dialog)
        }
    }

    /**
     * Replaces the default dismiss listener but still clears showing before delegating, so a
     * listener that calls show() again is not blocked by the guard.
     */
    protected fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        builder.setOnDismissListener { dialog: DialogInterface? ->
            analytics?.logEvent(dialogType, "_DIALOG_DISMISS", context)
            resetActivityOneTimeClickListener(context)
            showing = false
            listener.onDismiss(dialog)
        }
    }

    protected fun setPositiveButton(view: View, listener: View.OnClickListener) {
        view.setOnClickListener { v: View? ->
            analytics?.logEvent(dialogType, "_DIALOG_POSITIVE", context)
            listener.onClick(v)
        }
    }

    /**
     * Converts both sizes with ScreenUtils.getPixels and sets the window layout; does nothing
     * before show() has created the dialog or when it has no window.
     */
    fun setSize(width: Int, height: Int) {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(
                ScreenUtils.getPixels(context, width),
                ScreenUtils.getPixels(context, height)
            )
        }
    }

    protected fun setXButton(button: ConstraintLayout, listener: View.OnClickListener) {
        button.setOnClickListener { v: View? ->
            analytics?.logEvent(dialogType, "_DIALOG_X", context)
            listener.onClick(v)
        }
    }

    /**
     * Returns true only when a dialog was created and shown; returns false without logging when
     * already showing or when the host activity is finishing, and false with a logged event when
     * creation or showing throws.
     */
    open fun show(): Boolean {
        if (!showing
            && (context !is Activity
                    || !context.isFinishing)
        ) {
            try {
                dialog = builder.create()
                applyCancelable(isCancelable)
                if (dialog != null) {
                    dialog!!.show()
                }
                // Set only after the dialog shows; if show() throws, the flag keeps its false
                // value and a later call can retry.
                showing = true
                analytics?.logEvent(dialogType, "_DIALOG_SHOW", context)
                return true
            } catch (e: Exception) {
                analytics?.logEvent(dialogType, "_DIALOG_SHOW_EX", context)
                return false
            }
        }
        return false
    }

    /**
     * Type names for dialogType; analytics is looked up on every access, and when it is null every
     * log call in this class is skipped.
     */
    companion object {
        const val DATE_PICKER = "DATE_PICKER"
        const val AUTO_CLICKER_DIALOG = "AUTO_CLICKER_DIALOG"
        const val VPN_DETECTED_DIALOG = "VPN_DETECTED_DIALOG"
        private val analytics: Analytics?
            get() = AnalyticsContainer.instance
    }

    /**
     * Defaults so dialogs without custom listeners still log, reset one-time click listeners and,
     * on dismiss, release the showing guard.
     */
    init {
        builder = AlertDialog.Builder(context)
        builder.setOnDismissListener { dialog: DialogInterface? ->
            analytics?.logEvent(dialogType, "_DIALOG_DISMISS", context)
            resetActivityOneTimeClickListener(context)
            showing = false
        }
        builder.setOnCancelListener { dialog: DialogInterface? ->
            analytics?.logEvent(dialogType, "_DIALOG_CANCEL", context)
            resetActivityOneTimeClickListener(context)
        }
    }
}
