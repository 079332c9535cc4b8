package unnamed

import android.content.Context

/**
 * Supertype of DailyPlayNotice, with the members DailyPlayNotice overrides.
 */
interface DailyPlayReward {
    fun buildText(context: Context): CharSequence
}
