/*
 * Reminds the user to grant usage access and, once it is allowed, routes them back into the app.
 * The game from the start intent is kept in pendingGame. If a game is pending and an activity is
 * current, GameDetails opens for that game, with showPermissions taken from the "sheet" flag. With
 * no pending game, MainActivity opens instead. With a pending game but no current activity,
 * nothing is launched, yet the base cancel still runs.
 */
package com.brinetia.brinetia.scheduler.service.permission

import android.content.Intent
import android.os.Build
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.scheduler.service.abstracts.NotificationService2
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.common.util.permission.PermissionChecker
import unnamed.remoteConfig

@Keep
class UsageAccessService : NotificationService2(14000) {

    /**
     * This is overwritten on every start command and is null when the intent has no Game extra.
     */
    private var pendingGame: Game? = null

    override fun cancelNotification() {

        val isUsageAccessAllowed = PermissionChecker.isUsageAccessAllowed(this)

        if (isUsageAccessAllowed) {
            Analytics.logEvent("USAGE_ACCESS_ACCEPTED", this)
            val rc = remoteConfig("permissions_v2")

            val sheetEnabled = rc.getBooleanParam("sheet", false)
            // The if inside let yields Unit, never null, so the run branch executes only when
            // pendingGame is null.
            pendingGame?.let { game ->
                val context = AppState.currentActivity
                if (context != null) {
                    // The launch uses the service as context rather than the checked activity,
                    // which is why FLAG_ACTIVITY_NEW_TASK is needed.
                    GameDetails.start(
                        this,
                        game,
                        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        showPermissions = sheetEnabled,
                    )
                }
            } ?: run {
                Intent(
                    this,
                    MainActivity::class.java
                ).also {
                    // NEW_TASK is required because startActivity is called from a service.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(it)
                }
            }
            super.cancelNotification()
        }
    }

    /**
     * Together with OverlayService, this splits the reminders by API level. This one posts on API
     * 28 and lower, the overlay one on 30 and higher, and neither posts on 29.
     */
    override fun showNotification() {
        // The usage access reminder is only shown below Android 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return

        val rc = remoteConfig("permissions_v2")
        val isCombined = rc.hasPositiveIntParam("combined_permissions")
        val sheetEnabled = rc.getBooleanParam("sheet", false)
        // The reminder requires both an enabled config and either a positive combined_permissions
        // or the sheet flag.
        if(rc.isEnabled() && (isCombined || sheetEnabled)) {
            val title = rc.getResourceString(R.string.usage_notification_title, this)
            val body = rc.getResourceString(R.string.usage_notification_message, this)
            val helpData = NotificationSender.getPushBundle("usage_access_help")
            NotificationSenderImpl().sendBrinetiaNotification(
                this,
                title,
                body,
                getString(R.string.brinetia_channel),
                notificationId,
                null,
                helpData,
                true,
                false
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The game is assigned before super is called, so it is already in place for whatever the
        // base start handling runs.
        pendingGame = intent?.getSerializableExtra("game") as? Game
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }
}
