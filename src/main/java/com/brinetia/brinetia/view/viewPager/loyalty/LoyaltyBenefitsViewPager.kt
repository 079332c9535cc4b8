package com.brinetia.brinetia.view.viewPager.loyalty

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.fragment.loyalty.LoyaltyStatusBenefitsFragment
import androidx.annotation.Keep

/**
 * Custom [ViewPager] with the tier benefits fragments inside it
 */
@Keep
class LoyaltyBenefitsViewPager (context: Context, attrs: AttributeSet):
    ViewPager(context, attrs) {

    internal class Constants {
    }

    /**
     * Pages and titles appear in the order they are added through addFragment.
     */
    inner class LoyaltyBenefitsPagerAdapter (fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!) {
        val fragments: MutableList<Fragment> = ArrayList()
        /**
         * Nullable so addFragment can store a null title, which getPageTitle then returns as is.
         */
        val titles: MutableList<CharSequence?> = ArrayList()

        /**
         * Adds [Fragment] instance to the MutableList
         * @param fragment The [Fragment] object/instance
         * @param title The tab title for the [Fragment]
         */
        fun addFragment (fragment: Fragment, title: String?) {
            // Adding through here keeps fragments and titles the same length. Adding to fragments
            // alone makes getPageTitle throw IndexOutOfBoundsException for the new page.
            this.fragments.add (fragment)
            this.titles.add (title)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }

    //The Bronze fragment
    val bronzeFragment = LoyaltyStatusBenefitsFragment.Factory.newInstance(
        "bronze",
        false
    )

    //The Silver fragment
    val silverFragment = LoyaltyStatusBenefitsFragment.Factory.newInstance(
        "silver",
        false
    )

    //The Gold fragment
    val goldFragment = LoyaltyStatusBenefitsFragment.Factory.newInstance(
        "gold", false
    )

    //The Platinum fragment
    val platinumFragment = LoyaltyStatusBenefitsFragment.Factory.newInstance(
        "platinum", false)

    /**
     * Configures tab title
     * @param layout The [TabLayout] layout to configure
     * @param tabTitle The title to set
     * @param index The index for which to set the tab title
     */
    fun setTabTitle (layout: TabLayout, tabTitle: String, index: Int) {
        // getTabAt returns null past the last tab, and the null-safe calls then leave every tab
        // unchanged.
        val tab = layout.getTabAt(index)
        // The title-only layout is set first so that R.id.title can be found in it.
        tab?.setCustomView(R.layout.item_view_pager_title_only)

        val title: TextView? = tab?.customView?.findViewById(R.id.title)
        title?.text = tabTitle
    }
}
