package com.brinetia.brinetia.view.viewPager.loyalty

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.fragment.loyalty.LoyaltyStatusBenefitsFragment
import com.brinetia.brinetia.view.fragment.loyalty.LoyaltyStatusDetailsFragment
import com.brinetia.brinetia.view.fragment.loyalty.LoyaltyStatusHistoryFragment
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.getResourceId

/**
 * Custom [ViewPager] with 3 [Fragment]s:
 * - [LoyaltyStatusDetailsFragment]
 * - [LoyaltyStatusBenefitsFragment]
 * - [LoyaltyStatusHistoryFragment]
 * And handling of icon
 */
@Keep
class LoyaltyStatusViewPager (context: Context, attrs: AttributeSet):
    ViewPager(context, attrs) {

    /**
     * Fragment adapter holding the loyalty status fragments
     * @param fm The [FragmentManager]
     */
    inner class LoyaltyStatusPagerAdapter (fm: FragmentManager?): FragmentStatePagerAdapter(fm!!) {
        /**
         * Kept in step with titles by addFragment; getCount counts only this list.
         */
        val fragments: MutableList<Fragment> = ArrayList()
        /**
         * Nullable so a page can have a null title, which getPageTitle returns as is.
         */
        val titles: MutableList<CharSequence?> = ArrayList()

        /**
         * Adds [Fragment] instance to the MutableList
         * @param fragment The [Fragment] object/instance
         * @param title The tab title for the [Fragment]
         */
        fun addFragment (fragment: Fragment, title: String?) {
            // Both lists grow together, so a title always exists at each page index. Adding to
            // fragments alone makes getPageTitle throw IndexOutOfBoundsException.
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

    //[LoyaltyStatusDetailsFragment]
    val loyaltyFragment = LoyaltyStatusDetailsFragment()

    //[LoyaltyStatusBenefitsFragment]
    val tierFragment = LoyaltyStatusBenefitsFragment.Factory.newInstance(
        "",
        true
    )

    //[LoyaltyStatusHistoryFragment]
    val progressFragment = LoyaltyStatusHistoryFragment()

    /**
     * Configures the tab icons and text for the [ViewPager]
     * @param layout The [TabLayout]
     * @param tabName The [StringRes] tab text
     * @param icons [AttrRes] for tab icons
     * @param index The index at which the tab is configured
     */
    fun configureTab (layout: TabLayout, tabName: Int, icons: Int, index: Int) {
        // getTabAt returns null for an index past the last tab, and the null-safe calls below then
        // leave the tab untouched.
        val tab = layout.getTabAt(index)
        // The custom view has to be in place before findViewById can find R.id.title and
        // R.id.image in it.
        tab?.setCustomView(R.layout.item_view_pager)

        val tabView = tab?.customView
        val title: TextView? = tabView?.findViewById(R.id.title)
        val picture: ImageView? = tabView?.findViewById(R.id.image)

        // tabName is a string resource id, looked up with the pager's context.
        title?.text = context.getString(tabName)
        // icons is an attribute, not a drawable, so it is resolved to a resource id under the
        // current theme before being set.
        picture?.setImageResource(
            context.getResourceId(icons)
        )


    }
}
