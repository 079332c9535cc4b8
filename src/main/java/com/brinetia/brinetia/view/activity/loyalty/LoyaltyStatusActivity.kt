/*
 * Hosts the loyalty status screen: a three-page pager with status, benefits and history pages and
 * one tab for each. onCreate sets the title, builds the pager and its tabs, and wires the back
 * button. Last, it moves to the page named by the "loyalty_page_extra" extra. That index has to be
 * applied after the adapter is set, since the pager has no pages before then.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.viewPager.loyalty.LoyaltyStatusViewPager
import unnamed.StatusPageChangeListener

class LoyaltyStatusActivity : BaseActivity() {
    private var pager: LoyaltyStatusViewPager? = null

    companion object {}

    //-------------------
    // SYSTEM
    //-------------------
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }
    //-------------------

    //-------------------
    // ANDROID
    //-------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loyalty_status)

        // Page index to open: 0 status, 1 benefits, 2 history, matching the order the fragments
        // are added below; a missing extra means 0.
        val currentPage = intent.getIntExtra("loyalty_page_extra", 0)

        val title = findViewById<TextView>(R.id.title)
        title.text = getString(R.string.loyalty_status_title)

        pager = findViewById<LoyaltyStatusViewPager>(R.id.viewpager)
        if (pager != null) {
            val pagerAdapter = pager!!.LoyaltyStatusPagerAdapter(supportFragmentManager)
            with (pager!!) {
                pagerAdapter.addFragment(loyaltyFragment, getString(R.string.loyalty_status_activity_status_title))
                pagerAdapter.addFragment(tierFragment, getString(R.string.loyalty_status_activity_benefits_title))
                pagerAdapter.addFragment(progressFragment, getString(R.string.loyalty_status_activity_history_title))

                adapter = pagerAdapter

                // Cleared before setupWithViewPager, which adds the TabLayout's own page listener
                // that has to stay registered.
                clearOnPageChangeListeners()
                addOnPageChangeListener(StatusPageChangeListener())

                val tabLayout = this@LoyaltyStatusActivity.findViewById<TabLayout>(R.id.tabs)
                tabLayout.setupWithViewPager(this)

                // Each tab gets a title string and an icon attribute; the strings match the page
                // titles given to the adapter, and the indices follow the fragment order.
                configureTab(tabLayout, R.string.loyalty_status_activity_status_title, R.attr.icon_loyalty_details, 0)
                configureTab(tabLayout, R.string.loyalty_status_activity_benefits_title, R.attr.icon_loyalty_benefits, 1)
                configureTab(tabLayout, R.string.loyalty_status_activity_history_title, R.attr.icon_loyalty_history, 2)
            }
        }

        findViewById<View>(R.id.back_button).setOnClickListener(
                View.OnClickListener { finish(); overridePendingTransition(R.anim.nothing, R.anim.fadeout) }
        )

        // Page 0 is already the pager's position once the adapter is set, so only later pages need
        // a move.
        if (currentPage > 0) {
            pager?.setCurrentItem(currentPage)
        }
    }
    //-------------------
}
