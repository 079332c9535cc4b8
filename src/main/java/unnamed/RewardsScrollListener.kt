/*
 * Logs a reward scroll analytics event once, using the view's pendingRestore flag as the sent
 * marker.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.view.views.reward.RewardsView
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class RewardsScrollListener(private val rewardsView: RewardsView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        rewardsView.run {
            // The listener never resets the flag. RecyclerView also calls onScrolled with zero
            // deltas after layout, so the event can fire without a user scroll.
            if (!pendingRestore) {
                // log the scroll event only once
                pendingRestore = true
                Analytics.logEvent("PROFIT_REWARD_SCROLL", context)
            }
        }
    }
}
