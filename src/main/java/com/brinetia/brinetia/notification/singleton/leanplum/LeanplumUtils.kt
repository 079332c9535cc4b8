/*
 * Wraps the Leanplum calls the app makes. It forwards the user id to Leanplum only when the id
 * changes, and it recognises Leanplum pushes by an "lp_version" data key. It also installs a
 * customizer that gives Leanplum-built compat notifications the app's own small icon.
 */
package com.brinetia.brinetia.notification.singleton.leanplum

import android.app.Notification
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.Leanplum
import com.leanplum.LeanplumPushNotificationCustomizer
import com.leanplum.LeanplumPushService
import com.brinetia.brinetia.R

object LeanplumUtils {

    /**
     * Starts empty and lives only as long as the process, so after a restart the first id is sent
     * again.
     */
    private var lastUserId = ""

    /**
     * Skips repeated SDK calls: "a" then "a" calls setUserId once, and "a", "b", "a" calls it
     * three times.
     */
    fun setLeanplumUserId(userUid: String) {
        if (lastUserId != userUid) {
            Leanplum.setUserId(userUid)
            lastUserId = userUid
        }
    }

    fun isLeanplumNotification(remoteMessage: RemoteMessage) =
        remoteMessage.data.containsKey("lp_version")

    fun customizeLeanplumPushNotification() {
        LeanplumPushService.setCustomizer(object : LeanplumPushNotificationCustomizer {
            override fun customize(
                builder: Notification.Builder?,
                notificationPayload: Bundle?,
                notificationStyle: Notification.Style?
            ) {
                TODO("Nothing to do here yet.")
            }

            override fun customize(
                builder: NotificationCompat.Builder,
                notificationPayload: Bundle?
            ) {
                // The compat builder is the one that receives the app icon here.
                builder.setSmallIcon(R.drawable.icon_brinetia)
            }
        })
    }

}
