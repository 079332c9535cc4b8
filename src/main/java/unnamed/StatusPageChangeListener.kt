package unnamed

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * Logs each page the loyalty status pager switches to (LoyaltyStatusActivity).
 */
class StatusPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val bundle = Bundle()
        bundle.putInt("PAGE", position)
        Analytics.logEvent("LOYALTY_STATUS_PAGE_CHANGE", bundle)
    }
}
