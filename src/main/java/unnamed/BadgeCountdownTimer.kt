/*
 * Counts down a time-limited badge, rewriting a text view each second with the remaining time,
 * then stops and rebinds the badge's time progress on the details screen when finished.
 */
package unnamed

import android.os.CountDownTimer
import android.widget.TextView
import com.brinetia.brinetia.view.activity.badge.BadgeDetails
import com.brinetia.brinetia.model.models.badge.TimeConditionBadge
import com.brinetia.brinetia.util.strings.TimeStrings

class BadgeCountdownTimer(millis: Long, private val details: BadgeDetails, private val timerView: TextView, private val badge: TimeConditionBadge): CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        timerView.text = TimeStrings.timeUntilFinished(details, millisUntilFinished, false)
    }

    override fun onFinish() {
        // stop the timer and rebind the badge
        cancel()
        details.bindTimeProgress(badge)
    }
}
