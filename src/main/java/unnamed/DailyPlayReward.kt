package unnamed

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import androidx.annotation.Keep

/**
 * Supertype of DailyPlayNotice, with the members DailyPlayNotice overrides.
 */
interface DailyPlayReward {
    fun buildText(context: Context): CharSequence
}
