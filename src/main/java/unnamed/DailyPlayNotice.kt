/*
 * Builds the notice text for a daily play reward. The reward count fills the placeholder of a
 * localized format string, and a units icon is then appended as an image span.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import androidx.annotation.Keep

@Keep
class DailyPlayNotice(val reward: DailyPlayReward) : TextProvider {
    override fun buildText(context: Context): CharSequence {
        //fetch drawable and text
        val unitDrawable = ThemeResources.resolveDrawable(R.drawable.icon_units, context)
        val formatText =
            context.getString(R.string.daily_play_noti_reward)

        val compliance: CharSequence = SpannableTextUtils.replaceDefaultPlaceholder(formatText,
            reward.count.toString())

        // The two sizes, 11 and 12, are converted to pixels for the current display before the
        // icon is attached.
        return SpannableTextUtils.appendImageSpan(compliance,
            unitDrawable,
            DisplayUtils.toPixels(11,
                context),
            DisplayUtils.toPixels(12, context))
    }

    companion object
}
