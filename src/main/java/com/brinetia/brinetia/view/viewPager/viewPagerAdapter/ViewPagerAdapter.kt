/*
 * Plain FragmentPagerAdapter whose pages are the fragments passed to addFragment, in call order.
 */
package com.brinetia.brinetia.view.viewPager.viewPagerAdapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@StabilityInferred(parameters = 0)
class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getCount() = fragments.size

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getCount(); the pager only
     * asks within that range.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
