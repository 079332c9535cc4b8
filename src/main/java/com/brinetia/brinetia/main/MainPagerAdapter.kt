/*
 * Backs a fragment pager with fragments added in order and titles each tab with an icon instead of
 * text. A position is a direct list index, so the order of addFragment calls sets both the page
 * order and which icon each page gets.
 */
package com.brinetia.brinetia.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.StringHelper

import java.util.ArrayList

open class MainPagerAdapter(val context: Context, manager: FragmentManager)
  : FragmentPagerAdapter(manager) {

  private val mFragmentList = ArrayList<Fragment>()

  fun addFragment(fragment: Fragment) {

    mFragmentList.add(fragment)

  }

  override fun getCount(): Int {

    return mFragmentList.size

  }

  override fun getItem(position: Int): Fragment {

    return mFragmentList[position]

  }

  /**
   * Returns the fragment's runtime class name, which serves as the analytics page label, so two
   * pages of the same class share one name.
   */
  public fun getPageName(position: Int): String {

    return getItem(position).javaClass.simpleName

  }

  override fun getPageTitle(position: Int): CharSequence {

    // Positions 0 to 4 map to theme icons, and any other position gives a null drawable.
    val drawable: Drawable? = when (position) {
      0-> context.createDrawable(R.attr.icon_games_thin)
      1-> context.createDrawable(MainActivity.chatButtonThin)
      2-> context.createDrawable(R.attr.icon_shop_thin)
      3-> context.createDrawable(R.attr.icon_share_thin)
      4-> context.createDrawable(R.attr.icon_more_vertical)
      else-> null
    }

    val builder: SpannableStringBuilder = StringHelper.insertDrawable("  ", drawable, 0)

    return builder

  }

}
