/*
 * Logs an analytics event each time a pager page is selected, tagged with the page position; the
 * scroll callbacks do nothing.
 */
package unnamed

import com.brinetia.brinetia.model.models.contest.Contest
import androidx.viewpager.widget.ViewPager
import com.brinetia.brinetia.view.viewPager.contest.ContestViewPager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class ContestPageChangeListener(val trackingProvider: Contest?, val pager: ContestViewPager): ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Nothing is logged when trackingProvider is null or yields no bundle; otherwise the
        // selected position goes into that bundle under PAGE before logging.
        trackingProvider?.toBundle()?.apply {
            putInt("PAGE", position)
        }?.let {
            Analytics.logEvent(
                "CONTESTS_PAGE_SWITCH",
                it,
                pager.context
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
