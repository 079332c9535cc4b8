/*
 * Gives the pager a fixed list of fragments, clamps positions that are out of range, and makes
 * every page rebuild on a data change.
 */
package com.brinetia.brinetia.profile.create

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CreateProfileAdapter(fm: FragmentManager, private val fragments: List<Fragment>)
    : FragmentStatePagerAdapter(fm) {
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        if (fragments.isEmpty()) return Fragment()
        // Example: with 3 fragments, position 5 gives the third and -1 gives the first; an empty
        // list gives a new blank Fragment.
        if (position >= fragments.size) return fragments[fragments.size - 1]
        return if (position >= 0) fragments[position] else fragments[0]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
