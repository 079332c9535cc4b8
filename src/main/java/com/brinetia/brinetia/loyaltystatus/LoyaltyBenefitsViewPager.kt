/*
 * Shows the benefits of the four loyalty tiers (bronze, silver, gold, platinum) as swipeable pages
 * linked to a tab strip. setupViewPager fills a FragmentPagerAdapter with one fragment per tier,
 * each titled with the text LoyaltyStatus.parseStatusLevel returns for that tier. It then links
 * the activity's TabLayout and gives each tab a title-only custom view. On each page selection it
 * logs the page index to Analytics and passes that page's tier name to the caller's onPageSwitch
 * callback. The order of the addFragment calls must match the *_POSITION constants, because the
 * tabs and the index-to-tier mapping both rely on it.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import java.util.ArrayList

class LoyaltyBenefitsViewPager(context: Context, attrs: AttributeSet):
    ViewPager(context, attrs) {

    /**
     * These fragments are created once with the pager and reused by every adapter that
     * setupViewPager builds.
     */
    private val bronzeBenefitsFragment = LoyaltyStatusBenefitsFragment(false, "bronze")
    private val silverBenefitsFragment = LoyaltyStatusBenefitsFragment(false, "silver")
    private val goldBenefitsFragment = LoyaltyStatusBenefitsFragment(false, "gold")
    private val platinumBenefitsFragment = LoyaltyStatusBenefitsFragment(false, "platinum")


    /**
     * Page index of each tier; these values must match the order in which setupViewPager adds the
     * fragments.
     */
    companion object {
        const val BRONZE_POSITION = 0
        const val SILVER_POSITION = 1
        const val GOLD_POSITION = 2
        const val PLATINUM_POSITION = 3
    }

    /**
     * Replaces the tab at position with a title-only layout and sets its text; the safe calls skip
     * a tab that does not exist.
     */
    private fun setUpTab(tabLayout: TabLayout, title: String, position: Int) {
        tabLayout.getTabAt(position)?.setCustomView(R.layout.item_view_pager_title_only)
        val view = tabLayout.getTabAt(position)?.customView?.findViewById<TextView>(R.id.title)
        view?.text = title
    }

    fun setupViewPager(activity: LoyaltyBenefitsActivity, manager: FragmentManager, onPageSwitch: ((String) -> Unit)) {

        val adapter = ViewPagerAdapter(manager)
        // The order of insertion sets the page indexes: bronze 0, silver 1, gold 2, platinum 3,
        // the same as the constants.
        adapter.addFragment(bronzeBenefitsFragment, LoyaltyStatus.parseStatusLevel(activity, "bronze"))
        adapter.addFragment(silverBenefitsFragment, LoyaltyStatus.parseStatusLevel(activity, "silver"))
        adapter.addFragment(goldBenefitsFragment, LoyaltyStatus.parseStatusLevel(activity, "gold"))
        adapter.addFragment(platinumBenefitsFragment, LoyaltyStatus.parseStatusLevel(activity, "platinum"))

        this.adapter = adapter
        // Old listeners are removed first, so calling setupViewPager again does not report each
        // page change twice.
        clearOnPageChangeListeners()
        addOnPageChangeListener(object: OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val bundle = Bundle()
                bundle.putInt("PAGE", position)
                Analytics.logEvent("LOYALTY_BENEFITS_PAGE_CHANGE", bundle)
                // Maps the index back to a tier name, and any index other than 1, 2 or 3 falls to
                // bronze; for example, position 2 gives "gold" and position 0 gives "bronze".
                val status: String = when(position) {
                    SILVER_POSITION -> {
                        "silver"
                    }
                    GOLD_POSITION -> {
                        "gold"
                    }
                    PLATINUM_POSITION -> {
                        "platinum"
                    }
                    else -> {"bronze"}
                }
                onPageSwitch.invoke(status)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // The tab layout is looked up in the activity, so the activity's content view must already
        // be set and must contain it.
        val tabLayout = activity.findViewById<TabLayout>(R.id.loyalty_benefits_tabs)
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // must be applied after this call or the rebuilt tabs would drop them.
        tabLayout.setupWithViewPager(this)
        setUpTab(tabLayout, LoyaltyStatus.parseStatusLevel(activity, "bronze"), BRONZE_POSITION)
        setUpTab(tabLayout, LoyaltyStatus.parseStatusLevel(activity, "silver"), SILVER_POSITION)
        setUpTab(tabLayout, LoyaltyStatus.parseStatusLevel(activity, "gold"), GOLD_POSITION)
        setUpTab(tabLayout, LoyaltyStatus.parseStatusLevel(activity, "platinum"), PLATINUM_POSITION)
    }

    /**
     * Keeps fragments and titles in two parallel lists that only addFragment fills, so index i in
     * each list describes the same page; getCount counts only the fragment list.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mTitleList = ArrayList<String>()

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitleList[position]
        }

        internal fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mTitleList.add(title)
        }
    }
}
