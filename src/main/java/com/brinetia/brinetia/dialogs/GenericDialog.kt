/*
 * Base class for app dialogs. It wraps an AlertDialog.Builder and reports each lifecycle step to
 * Analytics, passing the subclass's dialogType and a suffix such as _DIALOG_SHOW or
 * _DIALOG_DISMISS. Subclasses fill in builder, may swap in their own cancel or dismiss listeners,
 * and wire their button TextViews through the positive and negative helpers. They then call
 * show(), which builds a fresh AlertDialog from the builder. The showing flag is set by show() and
 * cleared on dismiss, cancel() or dismiss(), and it stops a second show() from stacking another
 * dialog.
 */
package com.brinetia.brinetia.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.listeners.OneTimeClickListener

/**
 * context builds the dialog and goes with every analytics event; it is also checked for being an
 * Activity or a BrinetiaActivity.
 */
abstract class GenericDialog(val context: Context, protected val dialogType: String) {

    /**
     * Builder settings are read only when show() calls create(), so any change made after a dialog
     * is built does not reach that dialog.
     */
    protected val builder: AlertDialog.Builder
    /**
     * Holds the most recently built dialog; show() overwrites it, and cancel, dismiss and
     * setCancellableOnTouchOutside do nothing while it is null.
     */
    private var dialog: AlertDialog? = null

    private var showing = false
    /**
     * Never assigned here, so the base isPreventCancel() returns false; subclasses override that
     * method to lock the dialog.
     */
    private var preventCancel = false

    companion object{
        const val POWER_SAVER = "POWER_SAVER"

        //Dialog Analytic Types
        const val BADGE_REDEEM_TYPE = "BADGE_REDEEM"
        const val BADGE_UNLOCKED_TYPE = "BADGE_UNLOCKED"
        const val BLOCK_USER_TYPE = "BLOCK_USER"
        const val BLOCKED_USER_ALERT = "BLOCKED_USER_ALERT"
        const val CAMPAIGN_EXPLANATION = "CAMPAIGN_EXPLANATION"
        const val CHAT_OPTIONS_TYPE = "CHAT_OPTIONS"
        const val CONTEST_ENTRY_FEE = "CONTEST_ENTRY_FEE"
        const val CRITERIA_EXPLANATION = "CRITERIA_EXPLANATION"
        const val EMAIL_CHANGE_VALIDATE =  "EMAIL_CHANGE_VALIDATE"
        const val GAME_ROOM_DELETE = "GAME_ROOM_DELETE"
        const val GAME_ROOM_JOIN_REQUEST = "GAME_ROOM_JOIN_REQUEST"
        const val GAME_ROOM_KICK_OUT = "GAME_ROOM_KICK_OUT"
        const val GAME_ROOM_LEAVE = "GAME_ROOM_LEAVE"
        const val GEMS_EXPLAIN = "GEMS_EXPLAIN"
        const val GEM_BALANCE = "UNIT_BALANCE"
        const val GOD_CHAT_TYPE = "GOD_CHAT"
        const val INSTALL_TYPE = "INSTALL"
        const val LEVEL_UP_INVITE_TYPE = "LEVEL_UP_INVITE"
        const val LINK_ACCOUNTS = "LINK_ACCOUNTS"
        const val LOYALTY_STATUS_EXPLAIN = "LOYALTY_STATUS_EXPLAIN"
        const val LOYALTY_DROP_DOWN_EXPLAIN = "LOYALTY_DROP_DOWN_EXPLAIN"
        const val MISTLINK_TYPE = "MISTLINK"
        const val NEWSLETTER_JOIN = "NEWSLETTER_JOIN"
        const val PURCHASE_PENDING = "PURCHASE_PENDING"
        const val PURCHASE_TERMS_AND_CONDITIONS = "PURCHASE_TERMS_AND_CONDITIONS"
        const val RATING = "RATING"
        const val RATING_NEGATIVE = "RATING_NEGATIVE"
        const val RATING_POSITIVE = "RATING_POSITIVE"
        const val REWARD_PURCHASE_CONFIRM = "REWARD_PURCHASE_CONFIRM"
        const val REWARD_PURCHASE_EMAIL = "REWARD_PURCHASE_EMAIL"
        const val REWARD_TERMS_AND_CONDITIONS = "REWARD_TERMS_AND_CONDITIONS"
        const val REPORT_TYPE = "REPORT"
        const val SOCIAL_MEDIA_FOLLOW = "SOCIAL_MEDIA_FOLLOW"
        const val UNBLOCK_USER_TYPE = "UNBLOCK_USER"
        const val UNFOLLOW_USER = "UNFOLLOW_USER"
        const val UNITS_DROP_TYPE = "UNITS_DROP"
        const val UNIT_BALANCE = "UNIT_BALANCE"
        const val UNIT_MULT_EXPLAIN = "UNIT_MULT_EXPLAIN"
        const val USAGE_TYPE = "USAGE"
        const val VERIFY_EMAIL = "VERIFY_EMAIL"
        const val VERIFY_EMAIL_REDIRECT_AGAIN = "VERIFY_EMAIL_REDIRECT_AGAIN"
        const val VERIFY_EMAIL_REDIRECT_ERROR = "VERIFY_EMAIL__REDIRECT_FAILURE"
        const val VERIFY_EMAIL_REDIRECT_SUCCESS = "VERIFY_EMAIL_REDIRECT_SUCCESS"
        const val VERIFY_EMAIL_SUCCESS = "VERIFY_EMAIL_SUCCESS"
        const val USER_AGREEMENT_LEAVE = "USER_AGREEMENT_LEAVE"
        const val USERNAME_REQUEST = "USERNAME_REQUEST"
    }

    /**
     * Default listeners ensure that every dialog logs its events and resets OneTimeClickListener
     * for a BrinetiaActivity, even when the subclass adds no listener of its own.
     */
    init {
        builder = AlertDialog.Builder(context)

        builder.setOnDismissListener {
            showing = false
            Analytics.logEvent( dialogType, "_DIALOG_DISMISS", context)
            if(context is BrinetiaActivity) OneTimeClickListener.reset(context)
        }

        // Dialog.cancel() also dismisses, so one cancel logs both _DIALOG_CANCEL and
        // _DIALOG_DISMISS.
        builder.setOnCancelListener {
            Analytics.logEvent( dialogType, "_DIALOG_CANCEL", context)
            if(context is BrinetiaActivity) OneTimeClickListener.reset(context)
        }
    }

    protected fun setDialog(dialog: AlertDialog?){
        this.dialog = dialog
    }
    protected open fun isPreventCancel() : Boolean {
        return preventCancel
    }
    /**
     * Replaces the cancel listener set in init, repeating its logging and reset before delegating.
     * Only the last call counts, and it must come before show() to apply.
     */
    protected fun addOnCancelListener(listener: DialogInterface.OnCancelListener) {
        builder.setOnCancelListener { di ->
            Analytics.logEvent(dialogType, "_DIALOG_CANCEL", context)
            if(context is BrinetiaActivity) OneTimeClickListener.reset(context)
            listener.onCancel(di)
        }
    }
    /**
     * Replaces the init dismiss listener; it keeps clearing showing, because without that show()
     * would refuse ever to open the dialog again.
     */
    protected fun addOnDismissListener(listener: DialogInterface.OnDismissListener) {
        builder.setOnDismissListener { di ->
            showing = false
            Analytics.logEvent(dialogType, "_DIALOG_DISMISS", context)
            if(context is BrinetiaActivity) OneTimeClickListener.reset(context)
            listener.onDismiss(di)
        }
    }
    /**
     * Replaces any click listener already on textView, logging _DIALOG_NEGATIVE before delegating.
     */
    protected fun setNegativeListener(textView: TextView, listener: View.OnClickListener) {
        textView.setOnClickListener{ view ->
            Analytics.logEvent(dialogType, "_DIALOG_NEGATIVE", context)
            listener.onClick(view)
        }
    }
    protected fun setPositiveListener(textView: TextView, listener: View.OnClickListener) {
        textView.setOnClickListener{ view ->
            Analytics.logEvent(dialogType, "_DIALOG_POSITIVE", context)
            listener.onClick(view)
        }
    }

    /**
     * Lets subclasses that show or hide the dialog by other means keep the re-entry guard in step.
     */
    protected fun setShowing(b: Boolean) {
        showing = b
    }

    open fun show(): Boolean {
        // For example, if the Activity is finishing, show() returns false without building
        // anything, and no show event is logged.
        if (showing || (context as? Activity)?.isFinishing == true) return false
        try {
            dialog = builder.create()

            // When locked, both back-press cancel and outside-touch cancel are turned off on the
            // new dialog.
            if(isPreventCancel()) {
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setCancelable(false)
            }

            dialog?.show()
            showing = true
            Analytics.logEvent(dialogType, "_DIALOG_SHOW", context)
            return true
        } catch (e: Exception) {
            Analytics.logEvent(dialogType, "_DIALOG_SHOW_EX", context)
        }
        return false
    }

    fun cancel(){
        try {
            // The flag is cleared first, so it is reset even if cancel() throws.
            showing = false
            dialog?.cancel()
        }catch (e : Throwable){
            Analytics.logEvent(dialogType, "_DIALOG_CANCEL_EX", context)
        }
    }

    open fun dismiss(){
        try {
            showing = false
            dialog?.dismiss()
        }catch (e : Throwable){
            Analytics.logEvent(dialogType, "_DIALOG_DISMISS_EX", context)
        }
    }

    /**
     * This affects only the dialog already built; before show() the field is null, and the next
     * show() builds a new dialog without this setting.
     */
    fun setCancellableOnTouchOutside(cancel : Boolean){
        dialog?.setCanceledOnTouchOutside(cancel)
    }

}
