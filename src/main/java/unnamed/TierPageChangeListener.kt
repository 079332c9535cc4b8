package unnamed

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * Page listener of the loyalty benefits pager: logs the page change and hands the tier of the
 * selected tab (bronze, silver, gold, platinum in tab order) to [onTierSelected].
 */
class TierPageChangeListener(private val onTierSelected: (String) -> Unit) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val bundle = Bundle()
        bundle.putInt("PAGE", position)
        Analytics.logEvent("LOYALTY_BENEFITS_PAGE_CHANGE", bundle)
        // Any position outside 1 to 3 is reported as "bronze".
        val status = when (position) {
            1 -> "silver"
            2 -> "gold"
            3 -> "platinum"
            else -> "bronze"
        }
        onTierSelected(status)
    }
}
