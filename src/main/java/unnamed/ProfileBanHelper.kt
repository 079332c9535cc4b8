/*
 * Checks whether the local user's profile ban is still running and shows a ban error dialog with
 * the remaining time. showProfileBanMessage sets the shared profileBanShown flag. After that,
 * isProfileBanActive called with checkShown true reports false until something resets the flag.
 */
package unnamed

import android.content.Context
import com.brinetia.common.api.model.ApiErrorInfo
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholder
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import kotlin.math.roundToInt
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.analytics.Analytics

@Keep
object ProfileBanHelper {

    @JvmField
    var profileBanShown: Boolean = false

    @JvmStatic
    fun isProfileBanActive(context: Context, checkShown: Boolean): Boolean {
        val user = UserManager.localUser ?: return false

        if (checkShown && profileBanShown) return false

        val timeDifference = System.currentTimeMillis() - user.profileBan;
        return timeDifference < 0;
    }

    @JvmStatic
    fun showProfileBanMessage(context: Context) {
        val user = UserManager.localUser ?: return
        profileBanShown = true

        val millisRemaining = user.profileBan - System.currentTimeMillis()
        val minutesRemaining = millisRemaining.toDouble() / TimeConstants.MILLIS_PER_MINUTE

        val pluralResIds = intArrayOf(R.string.duration_minutes, R.string.duration_hours, R.string.duration_days)
        val singularResIds = intArrayOf(R.string.duration_minute, R.string.duration_hour, R.string.duration_day)
        val conversionFactors = doubleArrayOf(TimeConstants.MINUTES_PER_HOUR, TimeConstants.HOURS_PER_DAY)

        var value = minutesRemaining
        var unitIndex = 0
        // Moves to the next larger unit while the converted value stays at least 1, and the
        // resulting index selects from both string arrays. Example: 1.5 hours is under 1 day, so
        // hours stay and 1.5 rounds to 2. An expired ban stays in minutes.
        for (conv in conversionFactors) {
            val nextValue = value / conv
            if (nextValue >= 1.0) {
                value = nextValue
                unitIndex++
            } else {
                break
            }
        }

        val truncatedValue = value.roundToInt()
        // Only a rounded value of exactly 1 picks the singular string, and that string gets no
        // number.
        val durationText = if (truncatedValue == 1) {
            context.getString(singularResIds[unitIndex])
        } else {
            context.getString(pluralResIds[unitIndex])
                .replaceDefaultPlaceholder(truncatedValue.toString())
        }

        Analytics.logEvent("PROFILE_BAN_MESSAGE_DISPLAYED")

        val errorInfo = ApiErrorCodes.banProfile
        val key = errorInfo.className
        val formatString = ApiErrorInfo.messageResolver(context, errorInfo.resId) as String

        // Finds the "::1" placeholder that the duration text replaces
        var idx = -1
        var colonCount = 0
        var position = 0
        // Counts consecutive colons up to two. A '1' after two colons sets idx two characters
        // back; extra colons keep the count at two; any other character resets it. Example: in
        // "Wait ::1." idx is 5, so the three characters from there are replaced.
        while (position < formatString.length) {
            val ch = formatString[position]
            if (ch == ':' && colonCount < 2) {
                colonCount++
            } else {
                if (ch == '1' && colonCount == 2) {
                    idx = position - 2
                    break
                }
                if (ch != ':') {
                    colonCount = 0
                }
            }
            position++
        }

        // Without a placeholder, the format string is shown unchanged and the duration is left
        // out.
        val message = if (idx >= 0 && idx < formatString.length) {
            val prefix = formatString.substring(0, idx)
            val suffix = formatString.substring(idx + 3)
            prefix + durationText + suffix
        } else {
            formatString
        }

        ErrorDialog.Factory.create(context, key, message, Integer.valueOf(errorInfo.errorType), true)
    }

}
