/*
 * Supplies the generic daily-play bonus notification text from string resources, using the given
 * Context.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.R

public class DailyPlayNotificationText : TextProvider {
	override fun getText(context: Context): CharSequence {
		return context.getString(R.string.daily_play_noti_generic_bonus)
	}
}
