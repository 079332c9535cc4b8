/*
 * Feeds a fixed list of fragments to a state-saving pager and clamps out-of-range positions to the
 * first or last fragment.
 */
package com.brinetia.brinetia.recycler.adapter.user

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CreateProfileAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when {
            // An empty list yields a new blank Fragment instead of an index failure.
            fragments.isEmpty() -> {
                Fragment()
            }
            position >= fragments.size -> {
                fragments[fragments.size - 1]
            }
            position < 0 -> {
                fragments[0]
            }
            else -> {
                fragments[position]
            }
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on each data-set change.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
