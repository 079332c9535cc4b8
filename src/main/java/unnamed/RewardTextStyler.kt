/*
 * Two ways to fill the rewardTitle and endsDesc views: one given only a Context, the other given
 * RewardDetails.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import com.brinetia.brinetia.view.activity.reward.RewardDetails

interface RewardTextStyler {

    fun applyTitle(
        context: Context,
        rewardTitle: TextView,
        endsDesc: TextView,
    )

    fun applyDetails(
        reward: RewardDetails,
        rewardTitle: TextView,
        endsDesc: TextView,
    )
}
