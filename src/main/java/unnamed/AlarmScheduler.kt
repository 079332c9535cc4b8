package unnamed

import android.content.Context

import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver

import java.util.Calendar
import unnamed.TimeUtils.minutesToMillis
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import androidx.annotation.Keep

/**
 * This class is used for initializing your notification alarm.
 */
@Keep
class AlarmScheduler {
    companion object {
        /**
         * 17L % 24 is 17, so the base delay is 17 hours, or 61,200,000 ms.
         */
        private val baseDelay = TimeUnit.HOURS.toMillis(17L % 24)
        private val jitter = minutesToMillis(60)

        /**
         * [scheduleAlarm] cancels the alarm and sets it again for the next time the clock reads
         * [baseDelay] plus a random offset below [jitter] after midnight.
         */
        @JvmStatic
        fun scheduleAlarm(context: Context) {
            // Cancel and set use the same id, so a reschedule replaces the pending alarm instead
            // of adding one.
            val alarmId = 26

            // Cancel old alarm, then set new one at the corrected time:
            AlarmReceiver.cancelAlarm(alarmId, context)
            // The result lies in [0, jitter). The call throws if jitter is not positive.
            val jitterOffset = Random.nextLong(jitter)

            val alarmDelay = baseDelay + jitterOffset
            val timeToUse = ContestTimeUtils.nextOccurrence(alarmDelay, Calendar.getInstance()) + ContestTimeUtils.delayOffset

            AlarmReceiver().setAlarm(context, alarmId, timeToUse)
        }
    }
}
