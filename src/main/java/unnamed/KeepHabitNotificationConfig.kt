/*
 * Serializable settings read once in the constructor from a JsonConfig: three integer thresholds,
 * a notification id, and a title and body. The title and body are read with the app's string
 * resources passed as defaults.
 */
package unnamed

import android.content.Context

import com.brinetia.brinetia.R

import java.io.Serializable

class KeepHabitNotificationConfig :
    Serializable {
    val nbInstallsThreshold: Int
    val ahrsThreshold: Int
    val playTimeThreshold: Int
    val notificationId: String
    val title: String
    val body: String

    constructor(context: Context,config: JsonConfig) {
        nbInstallsThreshold = config.getIntParam(1,
            "nbinstalls"
        )
        ahrsThreshold = config.getIntParam(44, "ahrs")
        playTimeThreshold = config.getIntParam(19,"ptime")
        notificationId = config.getStringParam("nid")
        // The default strings are resolved with the given context at construction time, so they
        // stay in that context's language afterwards.
        title = config.getStringOrDefault("title", context.getString(R.string.keep_habit_notification_title))
        body = config.getStringOrDefault("body", context.getString(R.string.keep_habit_notification_body))

    }
}
