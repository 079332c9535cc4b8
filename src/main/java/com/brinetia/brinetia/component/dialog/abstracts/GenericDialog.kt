package com.brinetia.brinetia.component.dialog.abstracts

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * This class represents an Android dialog. it makes it easy to create dialogs by simply declaring
 * the layout and the onclick listeners for the buttons.
 */
abstract class GenericDialog(val context: Context, val dialogType: String) {

    /**
     * The native dialog and its builder. We make them accessible as protected to allow for the
     * child classes to build on the native class as needed.
     */
    protected var dialog: AlertDialog? = null
    protected val builder = AlertDialog.Builder(context)

    /**
     * A boolean flag that defines whether dialog is currently displayed to the user.
     */
    protected var showing = false

    /**
     * This method is used to prevent dialogs from being canceled on their own without the need for
     * the user to interact with the UI to cancel them. This flag should only be used for critical
     * dialogs and should be avoided.
     * @return A boolean value for whether the dialog should not be canceled.
     */
    protected open val preventCancel = false

    /**
     * Attach on dismiss and cancel listeners to all the dialogs on creation to be able to handle
     * these events and log them.
     */
    init {
        // These default listeners cover every dialog; setOnDismissListener and setOnCancelListener
        // below replace them on the builder, which is why those wrappers repeat the logging and
        // the reset.
        builder.setOnDismissListener { di -> onDialogDismissed(di) }
        builder.setOnCancelListener { di -> onDialogCancelled(di) }
    }

    /**
     * Logs the cancellation and resets the one-time click listeners.
     */
    private fun onDialogCancelled(di: DialogInterface) {
        Analytics.logEvent(dialogType, "_DIALOG_CANCEL", context)
        // Reset on cancel as well as on dismiss, so one-time click guards are released whichever
        // way the dialog closes.
        OneTimeClickListener.reset(context)
        showing = false
    }

    /**
     * Logs the dismissal and resets the one-time click listeners.
     */
    private fun onDialogDismissed(di: DialogInterface) {
        Analytics.logEvent(dialogType, "_DIALOG_DISMISS", context)
        OneTimeClickListener.reset(context)
        showing = false
    }

    /**
     * Used to cancel a dialog form any context, by performing some analytics and calling underlying
     * native methods.
     */
    fun cancel() {
        try {
            // The flag is cleared before the native call, so even if cancel throws, this instance
            // can be shown again.
            showing = false
            dialog?.cancel()
        } catch (e: Throwable) {
            Analytics.logEvent(dialogType, "_DIALOG_CANCEL_EX", context)
        }
    }

    /**
     * Used to dismiss a dialog form any context, by performing some analytics and calling
     * underlying native methods.
     */
    open fun dismiss() {
        try {
            // Cleared first for the same reason as in cancel(): a failed native dismiss must not
            // block later calls to show().
            showing = false
            dialog?.dismiss()
        } catch (e: Throwable) {
            Analytics.logEvent(dialogType, "_DIALOG_DISMISS_EX", context)
        }
    }

    /**
     * Used to update the dialog cancellation flag to enable and disable it as needed.
     */
    fun setCancellableOnTouchOutside(cancel: Boolean) {
        // Has no effect before the first show(), because the dialog does not exist until then, and
        // it is not carried over to a dialog created by a later show().
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    /**
     * This method is used to save some code by combining the negative button listener with the
     * click listener with some default analytics.
     * @param textView the view to attach to.
     * @param listener the click listener that will be called after the analytics.
     */
    protected fun setNegativeButton(textView: TextView, listener: View.OnClickListener) {
        // Replaces any click listener already on the view. The analytics event is always logged
        // before the caller's listener, even if that listener throws.
        textView.setOnClickListener { view ->
            Analytics.logEvent(dialogType, "_DIALOG_NEGATIVE", context)
            listener.onClick(view)
        }
    }

    /**
     * This method is used to save some code by combining the cancel listener with the cancel
     * listener with some default analytics.
     * @param listener the cancel listener that will be called after the analytics.
     */
    protected fun setOnCancelListener(listener: DialogInterface.OnCancelListener) {
        // Replaces the listener set in init, so the analytics event and the reset are repeated
        // here before the caller's listener runs.
        builder.setOnCancelListener { di ->
            Analytics.logEvent(
                dialogType,
                "_DIALOG_CANCEL",
                context
            )
            OneTimeClickListener.reset(context)
            listener.onCancel(di)
        }
    }

    /**
     * This method is used to save some code by combining the dismiss listener with the
     * dismiss listener with some default analytics.
     * @param listener the dismiss listener that will be called after the analytics.
     */
    protected fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        // Replaces the listener set in init; the reset runs before the caller's listener, so that
        // listener sees the one-time click guards already released.
        builder.setOnDismissListener { di ->
            Analytics.logEvent(
                dialogType,
                "_DIALOG_DISMISS",
                context
            )
            OneTimeClickListener.reset(context)
            showing = false
            listener.onDismiss(di)
        }
    }

    /**
     * This method is used to save some code by combining the positive button listener with the
     * click listener with some default analytics.
     * @param textView the view to attach to.
     * @param listener the click listener that will be called after the analytics.
     */
    protected fun setPositiveButton(textView: TextView, listener: View.OnClickListener) {
        // Same ordering as the negative button: the event is logged first, then the caller's
        // listener runs.
        textView.setOnClickListener { view ->
            Analytics.logEvent(dialogType, "_DIALOG_POSITIVE", context)
            listener.onClick(view)
        }
    }

    /**
     * Used to show a dialog after checks for activity state and taking care of some basic analytics.
     * @return a boolean flag for whether showing the dialog was successful.
     */
    open fun show(): Boolean {
        // Returns false without building a dialog when one from this instance is still marked
        // showing, or when the host activity is finishing, since showing a window for a finishing
        // activity can throw.
        if (showing || (context is Activity && context.isFinishing)) return false

        try {
            // A fresh dialog is created from the builder on every show, so listeners or settings
            // changed on the builder after a show only take effect on the next show.
            dialog = builder.create()

            // Configure dialog cancellation based on preventCancel.
            if (preventCancel) {
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setCancelable(false)
            }

            dialog?.show()
            // Set only after dialog.show() returns, so a show that throws leaves the flag false
            // and a later show() can retry.
            showing = true

            // Log analytics events.
            Analytics.logEvent(dialogType, "_DIALOG_SHOW", context)

            return true
        } catch (e: Exception) {
            Analytics.logEvent(dialogType, "_DIALOG_SHOW_EX", context)
            return false
        }
    }

    /**
     * These strings are passed as dialogType and used as the prefix of every event logged above,
     * for example "GEM_BALANCE" with "_DIALOG_SHOW".
     */
    companion object {

        /**
         * Defines a set of types for each of the provided dialogs in the application. This list should
         * be kept up to date with the most recent dialogs added to the application.
         */
        const val ACCOUNT_ON_HOLD = "ACCOUNT_ON_HOLD"
        /**
         * This constant holds the same string as ACHIEVEMENT_GAME_SUGGESTION, so events from the
         * two dialogs share one type name in analytics.
         */
        const val ACHIEVEMENT_LEARN_MORE = "ACHIEVEMENT_GAME_SUGGESTION"
        const val ACHIEVEMENT_GAME_SUGGESTION = "ACHIEVEMENT_GAME_SUGGESTION"
        const val AGE_GATE_ACCOUNT_DEACTIVATED = "AGE_GATE_ACCOUNT_DEACTIVATED"
        const val AUTO_CLICKER_DIALOG = "AUTO_CLICKER_DIALOG"
        const val BADGE_REDEEM_TYPE = "BADGE_REDEEM"
        const val BADGE_UNLOCKED_TYPE = "BADGE_UNLOCKED"
        const val BLOCK_USER_TYPE = "BLOCK_USER"
        const val BLOCKED_USER_ALERT = "BLOCKED_USER_ALERT"
        const val CAMPAIGN_EXPLANATION = "CAMPAIGN_EXPLANATION"
        const val CHAT_OPTIONS_TYPE = "CHAT_OPTIONS"
        const val COMBINED_PERMISSIONS = "COMBINED_PERMISSIONS"
        const val CONTEST_ENTRY_FEE = "CONTEST_ENTRY_FEE"
        const val CRITERIA_EXPLANATION = "CRITERIA_EXPLANATION"
        const val EMAIL_CHANGE_VALIDATE = "EMAIL_CHANGE_VALIDATE"
        const val JALVOLIA_INVALID_FACE = "JALVOLIA_INVALID_FACE"
        const val JALVOLIA_INVALID_FACE_V2 = "JALVOLIA_INVALID_FACE_V2"
        const val JALVOLIA_NON_UNIQUE_FACE = "JALVOLIA_NON_UNIQUE_FACE"
        const val JALVOLIA_NON_UNIQUE_FACE_V2 = "JALVOLIA_NON_UNIQUE_FACE_V2"
        const val JALVOLIA_SDK_FAIL = "JALVOLIA_SDK_FAIL"
        const val JALVOLIA_TIMEOUT_FAIL = "JALVOLIA_TIMEOUT_FAIL"
        const val JALVOLIA_TOO_MANY_FAIL = "JALVOLIA_TOO_MANY_FAIL"
        const val FEEDBACK_TIPS = "FEEDBACK_TIPS"
        const val FEEDBACK_IMPROVEMENTS = "FEEDBACK_IMPROVEMENTS"
        const val FEEDBACK_REVIEW_US = "FEEDBACK_REVIEW_US"
        const val FEEDBACK_STAR = "FEEDBACK_STAR"
        const val FEEDBACK_UNSATISFIED = "FEEDBACK_UNSATISFIED"
        const val GEM_BALANCE = "GEM_BALANCE"
        const val UNIT_BALANCE = "UNIT_BALANCE"
        const val GAME_ROOM_DELETE = "GAME_ROOM_DELETE"
        const val GAME_ROOM_JOIN_REQUEST = "GAME_ROOM_JOIN_REQUEST"
        const val GAME_ROOM_KICK_OUT = "GAME_ROOM_KICK_OUT"
        const val GAME_ROOM_LEAVE = "GAME_ROOM_LEAVE"
        const val GEMS_EXPLAIN = "GEMS_EXPLAIN"
        const val GOD_CHAT_TYPE = "GOD_CHAT"
        const val INSTALL_ACHIEVEMENT_TYPE = "INSTALL_ACHIEVEMENT"
        const val INSTALL_TYPE = "INSTALL"
        const val INVALID_PHONE_NUMBER = "INVALID_PHONE_NUMBER"
        const val INVALID_VERIFICATION_CODE = "INVALID_VERIFICATION_CODE"
        const val INVITE_EXPLANATION = "INVITE_EXPLANATION"
        const val LAUNCH_GAME_NOT_FOUND = "LAUNCH_GAME_NOT_FOUND"
        const val LAUNCH_GAME_NOT_INSTALLED = "LAUNCH_GAME_NOT_INSTALLED"
        const val LEVEL_UP_INVITE_TYPE = "LEVEL_UP_INVITE"
        const val LINK_ACCOUNTS = "LINK_ACCOUNTS"
        const val LIVEOPS_LIVE_DIALOG = "LIVEOPS_LIVE_DIALOG"
        const val LOYALTY_DROP_DOWN_EXPLAIN = "LOYALTY_DROP_DOWN_EXPLAIN"
        const val LOYALTY_STATUS_EXPLAIN = "LOYALTY_STATUS_EXPLAIN"
        const val MISTLINK_TYPE = "MISTLINK"
        const val BRINETIA_UNAVAILABLE = "BRINETIA_UNAVAILABLE"
        const val MY_REWARD_REVAMP = "MY_REWARD_REVAMP"
        const val NEW_USER_TIP_DAY_1 = "NEW_USER_TIP_DAY_1"
        const val NEW_USER_TIP_DAY_2 = "NEW_USER_TIP_DAY_2"
        const val NEWSLETTER_JOIN = "NEWSLETTER_JOIN"
        const val NOTIFICATION_TRIGGERED = "NOTIFICATION_TRIGGERED"
        const val PAYPAL_REWARD_PURCHASE_CONFIRM = "PAYPAL_REWARD_PURCHASE_CONFIRM"
        const val PHONE_CODE_LIMIT_REACHED = "PHONE_CODE_LIMIT_REACHED"
        const val PHONE_NUMBER_TAKEN = "PHONE_NUMBER_TAKEN"
        const val POWER_SAVER = "POWER_SAVER"
        const val PRIVACY_CHANGE_CONFIRM = "PRIVACY_CHANGE_CONFIRM"
        const val PRIVACY_CHANGE_USERNAME_REQUIRED = "PRIVACY_CHANGE_USERNAME_REQUIRED"
        const val PURCHASE_PENDING = "PURCHASE_PENDING"
        const val PURCHASE_TERMS_AND_CONDITIONS = "PURCHASE_TERMS_AND_CONDITIONS"
        const val REGION_UNAVAILABLE = "REGION_UNAVAILABLE"
        const val REPORT_TYPE = "REPORT"
        const val RESEND_VERIFICATION_CODE = "RESEND_VERIFICATION_CODE"
        const val REWARD_PURCHASE_CONFIRM = "REWARD_PURCHASE_CONFIRM"
        const val REWARD_PURCHASE_EMAIL = "REWARD_PURCHASE_EMAIL"
        const val REWARD_TERMS_AND_CONDITIONS = "REWARD_TERMS_AND_CONDITIONS"
        const val ROOT_DETECTED = "ROOT_DETECTED"
        const val SEND_PHONE_CODE_DISABLED = "SEND_PHONE_CODE_DISABLED"
        const val SOCIAL_MEDIA_FOLLOW = "SOCIAL_MEDIA_FOLLOW"
        const val UNBLOCK_USER_TYPE = "UNBLOCK_USER"
        const val UNFOLLOW_USER = "UNFOLLOW_USER"
        const val UNIT_MULT_EXPLAIN = "UNIT_MULT_EXPLAIN"
        const val UNITS_DROP_TYPE = "UNITS_DROP"
        const val USAGE_TYPE = "USAGE"
        const val USER_AGREEMENT_LEAVE = "USER_AGREEMENT_LEAVE"
        const val USERNAME_REQUEST = "USERNAME_REQUEST"
        const val VERIFY_EMAIL = "VERIFY_EMAIL"
        const val VERIFY_EMAIL_REDIRECT_AGAIN = "VERIFY_EMAIL_REDIRECT_AGAIN"
        /**
         * The string value differs from the constant name (double underscore, FAILURE), so
         * searches on the logged event name must use the value, not the name.
         */
        const val VERIFY_EMAIL_REDIRECT_ERROR = "VERIFY_EMAIL__REDIRECT_FAILURE"
        const val VERIFY_EMAIL_REDIRECT_SUCCESS = "VERIFY_EMAIL_REDIRECT_SUCCESS"
        const val VERIFY_EMAIL_SUCCESS = "VERIFY_EMAIL_SUCCESS"
        const val VPN_DETECTED = "VPN_DETECTED"
    }
}
