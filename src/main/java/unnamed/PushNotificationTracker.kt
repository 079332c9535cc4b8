/*
 * Keeps push notification state: three pending lists shared as mutable fields, timing constants,
 * and recordPush, which writes the latest push's pid, type and time to PrefUtils and then updates
 * a per-type timestamp or a running count.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.util.storage.PrefUtils

@Retained
object PushNotificationTracker {
    @JvmField
    var pendingNotifications = ArrayList<Any?>()
    @JvmField
    var pendingMultiples = ArrayList<Any?>()
    @JvmField
    var pendingReminders = ArrayList<Any?>()

    private const val PUSH_PID_KEY = "push_pid"
    private const val LAST_PUSH_TYPE_KEY = "push_type"
    private const val LAST_PUSH_RECEIVED_KEY = "push_time"
    private const val LAST_NEW_GAME_RECEIVED_KEY = "push_new_game_time"
    private const val LAST_DISCOVER_RECEIVED_KEY = "push_discover_time"
    private const val TOTAL_PUSHES_RECEIVED_KEY = "total_push_key"

    /**
     * Twelve hours in milliseconds.
     */
    @JvmField
    val expiryDuration = TimeUtils.hoursToMillis(12)
    @JvmField
    val longDelay = TimeUtils.toMillis(3)
    @JvmField
    val shortDelay = TimeUtils.toMillis(1)

    /**
     * A null pid leaves the stored pid unchanged; type and receive time are written on every call.
     */
    @JvmStatic
    fun recordPush(context: Context, pid: String?, notificationType: String) {
        pid?.let { PrefUtils.saveString(PUSH_PID_KEY, it) }
        PrefUtils.saveString(LAST_PUSH_TYPE_KEY, notificationType)

        PrefUtils.saveLong(LAST_PUSH_RECEIVED_KEY, System.currentTimeMillis())

        // Game and discover-weekly pushes update their own timestamps; only other types raise the
        // total count.
        when (notificationType) {
            "single_game", "multiple_games" ->
                PrefUtils.saveLong(LAST_NEW_GAME_RECEIVED_KEY, System.currentTimeMillis())
            "discover_weekly" ->
                PrefUtils.saveLong(LAST_DISCOVER_RECEIVED_KEY, System.currentTimeMillis())
            else -> {
                val totalPushes = PrefUtils.getInt(TOTAL_PUSHES_RECEIVED_KEY) + 1
                PrefUtils.saveInt(TOTAL_PUSHES_RECEIVED_KEY, totalPushes)
            }
        }
    }

}
