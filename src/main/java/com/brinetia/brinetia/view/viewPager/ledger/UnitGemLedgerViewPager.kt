/*
 * Pairs the unit ledger and gems ledger fragments in a pager with text-only tabs. A caller fills
 * the nested adapter through addFragment, which keeps each fragment and its title at the same
 * index. It then calls setTabTitle to give each TabLayout tab a custom title view.
 */
package com.brinetia.brinetia.view.viewPager.ledger

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.fragment.ledger.GemsLedgerFragment
import com.brinetia.brinetia.view.fragment.ledger.UnitLedgerFragment
import androidx.annotation.Keep

/**
 * Custom [ViewPager] configured with [ledgerFragment] and [gemLedgerFragment]
 */
@Keep
class UnitGemLedgerViewPager (context: Context, attrs: AttributeSet):
    ViewPager(context, attrs) {

    internal class Constants {
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the pager and needs
     * only a FragmentManager.
     */
    class UnitGemLedgerPagerAdapter (fm: FragmentManager) :FragmentStatePagerAdapter(fm) {
        val fragments: MutableList<Fragment> = ArrayList()
        val titles: MutableList<CharSequence> = ArrayList()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Adding to both lists together keeps titles[i] as the title of fragments[i]. getPageTitle
         * indexes titles directly, so a position past the end throws.
         */
        fun addFragment(fragment: Fragment, title: CharSequence) {
            fragments.add(fragment)
            titles.add(title)
        }

    }

    val ledgerFragment = UnitLedgerFragment()
    val gemLedgerFragment = GemsLedgerFragment()

    /**
     * Configures tab title
     * @param layout The [TabLayout] layout to configure
     * @param tabTitle The title to set
     * @param index The index for which to set the tab title
     */
    fun setTabTitle (layout: TabLayout, tabTitle: String, index: Int) {
        // getTabAt returns null for an index outside the layout's tabs, and the safe calls then
        // leave the method doing nothing.
        val tab = layout.getTabAt(index)
        tab?.setCustomView(R.layout.item_view_pager_title_only)

        val title: TextView? = tab?.customView?.findViewById(R.id.title)
        title?.text = tabTitle
    }
}
