/*
 * A ViewPager that shows two pages for one contest, details then participants, and links a
 * TabLayout to them with custom tab views. setupViewPager builds both fragments from one argument
 * bundle holding the contest id, installs an adapter that keeps them in the order added, logs an
 * analytics event on each page switch, then styles the tabs. updateContest passes new contest data
 * to the participants fragment kept from that setup, so before setup it does nothing.
 */
package com.brinetia.brinetia.contests

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.getResourceId

class ContestViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var fragmentDetails: FragmentContestDetails? = null
    private var fragmentParticipants: FragmentContestParticipants? = null

    /**
     * Swaps in the item_view_pager layout for the tab at position and fills its title and icon; if
     * there is no tab there, every step is skipped. iconId is a theme attribute, turned into a
     * drawable id by getResourceId.
     */
    private fun setUpTab(tabLayout: TabLayout, stringId: Int,
                         @AttrRes iconId: Int, position: Int) {
        val tab = tabLayout.getTabAt(position)
        // inflate custom tab from xml
        tab?.setCustomView(R.layout.item_view_pager)
        val tabView = tab?.customView
        // update text and image
        val tabTitle: TextView? = tabView?.findViewById(R.id.title)
        val tabIcon: ImageView? = tabView?.findViewById(R.id.image)
        tabTitle?.text = context.getString(stringId)
        tabIcon?.setImageResource(context.getResourceId(iconId))
    }

    fun setupViewPager(activity: ContestActivity, manager: FragmentManager, contestId: String) {
        val adapter = ViewPagerAdapter(manager)

        val bundle = Bundle()
        // Both fragments get this same Bundle object as their arguments.
        bundle.putString("contest_id", contestId)

        fragmentDetails = FragmentContestDetails().also {
            it.arguments = bundle
            adapter.addFragment(it, activity.getString(R.string.tab_details))
        }

        fragmentParticipants = FragmentContestParticipants().also {
            it.arguments = bundle
            adapter.addFragment(it, activity.getString(R.string.tab_participants))
        }

        this.adapter = adapter
        // If no contest matches the id, pages still switch but nothing is logged.
        val contest = ContestManager.getContestById(contestId)
        // Clearing first means a second setup call leaves one listener, not two logging each
        // switch.
        this.clearOnPageChangeListeners()
        this.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                contest?.let {
                    val logBundle = it.getContestBundle()
                    logBundle.putInt("PAGE", position)
                    Analytics.logEvent("CONTESTS_PAGE_SWITCH", logBundle)
                }
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        val tabLayout: TabLayout = activity.findViewById(R.id.tabs)
        // This rebuilds the tabs from the adapter's page titles, so the custom views must be set
        // after it; positions 0 and 1 follow the order the fragments were added.
        tabLayout.setupWithViewPager(this)
        setUpTab(tabLayout, R.string.tab_details, R.attr.icon_lines, 0)
        setUpTab(tabLayout, R.string.tab_participants, R.attr.icon_trophy, 1)
    }

    fun updateContest(contest: Contest) {
        fragmentParticipants?.updateContest(contest)
    }

    /**
     * Fragments and titles sit in parallel lists, so index n of each belongs to page n.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mTitleList: MutableList<String> = ArrayList()

        internal fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mTitleList.add(title)
        }

        override fun getCount(): Int = mFragmentList.size

        override fun getItem(position: Int): Fragment = mFragmentList[position]

        override fun getPageTitle(position: Int): CharSequence = mTitleList[position]
    }
}
