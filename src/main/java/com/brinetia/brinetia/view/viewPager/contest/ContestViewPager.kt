package com.brinetia.brinetia.view.viewPager.contest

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
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.getResourceId

/**
 * Custom [ViewPager] with configured [Fragment]s to view contest details
 */
@Keep
class ContestViewPager (context: Context, attrs: AttributeSet):
    ViewPager(context, attrs) {

    /**
     * Pages and tab titles live in two parallel lists. getCount uses only fragments, so titles
     * needs an entry at every page index or getPageTitle throws IndexOutOfBoundsException.
     */
    inner class ContestPagerAdapter (fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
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

        fun addFragment(fragment: Fragment, title: CharSequence) {
            fragments.add(fragment)
            titles.add(title)
        }

    }

    /**
     * Configures the custom [TabLayout] with tab icons and text for the [ContestViewPager]
     * @param tabName The string resource of the tab name
     * @param icons The theme attribute of the tab icon, resolved with [ThemeResources]
     */
    fun configureTab(layout: TabLayout, tabName: Int, icons: Int, index: Int) {
        // getTabAt returns null for an index outside the tabs, and every later step is null-safe,
        // so that case changes nothing.
        val tab = layout.getTabAt(index)
        // The custom view must be set before the lookups below, which search it for R.id.title and
        // R.id.image.
        tab?.setCustomView(R.layout.item_view_pager)

        val tabView = tab?.customView
        val title: TextView? = tabView?.findViewById(R.id.title)
        val picture: ImageView? = tabView?.findViewById(R.id.image)

        title?.text = context.getString(tabName)
        // icons is a theme attribute, so it is first resolved to a drawable id under the current
        // theme.
        picture?.setImageResource(
            context.getResourceId(icons)
        )


    }
}
