package com.brinetia.brinetia.notification.singleton.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.notification.NotificationDialog
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import kotlin.jvm.JvmStatic

/**
 * Singleton object used to manage notification dialogs
 */
object NotificationDialogManager {

    /**
     * Preference key under which the pending dialog is stored; writing null to it clears the
     * pending dialog.
     */
    private const val SAVED_NOTIFICATION_DIALOG_KEY = "SAVED_NOTIFICATION_DIALOG_KEY"
    /**
     * Fixed ID, so a newer dialog notification replaces any earlier one still shown instead of
     * stacking.
     */
    private const val NOTIFICATION_ID = 124

    /**
     * Persisted as one object; all four fields are non-null, with missing values replaced by
     * defaults before saving.
     */
    data class NotificationDialogData(val title: String, val body: String, val button: String, val imageUrl: String)

    /**
     * Checks if the notification is a dialog notification.
     *
     * @return True if the notification is a dialog.
     * @param data
     */
    @JvmStatic
    fun isDialogNotification(data: Bundle?) = "dialogNotification" == data?.getString("nType")

    /**
     * Processes a given notification [data] to save the dialog data and send a notification
     * with the provided [context], [title], and [body].
     *
     * @param context The app context.
     * @param data the data containing the notification information.
     * @param title the title of the notification.
     * @param body the body of the notification.
     */
    @JvmStatic
    fun processDialogNotification(context: Context, data: Bundle?, title: String, body: String) {
        /**
         * A push without a data bundle carries no dialog and no target, so neither the dialog is
         * saved nor the notification sent.
         */
        if (data == null) {
            return
        }
        /**
         * The dialog is saved before the notification goes out, so it is already stored when the
         * notification is opened.
         */
        saveDialogData(data)
        sendDialogNotification(context, data, title, body)
    }

    /**
     * Extracts the dialog data from the notification [data] and saves it locally.
     * If the title or the body is missing, no data is saved.
     *
     * @param data the data containing the notification information.
     */
    private fun saveDialogData(data: Bundle) {
        val title = data.getString("dialog_title") ?: ""
        val body = data.getString("dialog_body") ?: ""
        // The button label falls back to "OK" and the image URL to empty; only title and body are
        // required.
        val button = data.getString("dialog_button") ?: "OK"
        val imageUrl = data.getString("dialog_image_url") ?: ""
        // When title or body is missing, nothing is written, so a dialog saved earlier stays
        // pending.
        if (title.isNotEmpty() && body.isNotEmpty()) {
            PrefUtils.saveObject(SAVED_NOTIFICATION_DIALOG_KEY, NotificationDialogData(title, body, button, imageUrl, ))
        }
    }

    /**
     * Sends a dialog notification with the provided [context], [title], and [body].
     * If no PID is given, the user is redirected to the Brinetia feed.
     * Otherwise, the user is redirected to the game with the provided PID.
     *
     * @param context The app context.
     * @param data the data containing the notification information.
     * @param title The title of the notification.
     * @param body The body of the notification.
     */
    private fun sendDialogNotification(context: Context, data: Bundle, title: String, body: String) {
        // Missing extras become empty strings; an empty pid alone decides which screen opens,
        // while oid and nid may stay empty.
        val pid = data.getString("pid") ?: ""
        val oid = data.getString("oid") ?: ""
        val nid = data.getString("nid") ?: ""

        /**
         * No PID given.
         * We go to the Brinetia feed.
         */

        val intent = if (pid.isEmpty()) Intent(context, MainActivity::class.java) else Intent(context, GameDetails::class.java).putExtra("pid", pid).putExtra("oid", oid).putExtra("nid", nid)

        val notificationSender: NotificationSender = NotificationSenderImpl()
        notificationSender.sendBrinetiaNotification(context, title, body, context.getString(R.string.brinetia_channel), NOTIFICATION_ID, intent, data)
    }

    /**
     * Shows a notification dialog if appropriate, based on the saved dialog data.
     *
     * @param context The app context.
     */
    fun showNotificationDialogIfAppropriate(context: Context) {
        // Nothing is shown when no dialog is stored; showing does not clear it, so
        // removePendingDialog must be called to stop repeats.
        val dialogData = PrefUtils.getObject(SAVED_NOTIFICATION_DIALOG_KEY, NotificationDialogData::class.java) ?: return
        NotificationDialog(context, dialogData.title, dialogData.body, dialogData.button, dialogData.imageUrl).show()
    }

    fun removePendingDialog() {
        // Clears the stored dialog by writing null to the same key used for the saved object.
        PrefUtils.saveString(SAVED_NOTIFICATION_DIALOG_KEY, null)
    }
}
