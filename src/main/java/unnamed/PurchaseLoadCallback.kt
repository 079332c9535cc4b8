package unnamed

import android.content.Context
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.view.views.reward.RewardsView

/**
 * Ends a rewards load started by RewardsView: the loader and the swipe spinner stop, the rows are
 * rebuilt from the reward manager (as onResume does) and the empty message shows for an empty shop.
 */
class PurchaseLoadCallback(private val rewardsView: RewardsView, context: Context) : BrinetiaCallback(context) {
    override fun onSuccess(result: ArrayList<*>) {
        rewardsView.findViewById<SwipeRefreshLayout>(R.id.swipe_reward_container)?.isRefreshing = false
        rewardsView.findViewById<TextView>(R.id.empty_rewards)?.text =
            if (result.isEmpty()) context.getString(R.string.no_purchases) else ""
        rewardsView.onResume()
        super.onSuccess(result)
    }

    override fun onFinal() {
        rewardsView.findViewById<LoaderView>(R.id.loader)?.hide()
        rewardsView.findViewById<SwipeRefreshLayout>(R.id.swipe_reward_container)?.isRefreshing = false
    }
}
