/*
 * Pager adapter over fragments supplied in order through addFragment, whose tab titles are
 * icon-only: each label is two spaces handed with a drawable chosen by position to
 * StringHelper.insertDrawable.
 */
package com.brinetia.brinetia.view.viewPager.user

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.singleton.game.SearchGamesManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.MainActivity

@StabilityInferred(parameters = 0)
open class MainPagerAdapter(
    val context: Context,
    manager: FragmentManager
) : FragmentPagerAdapter(manager) {

    /**
     * Insertion order fixes each fragment's position, and so which icon its tab gets.
     */
    private val fragmentList = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]

    /**
     * The fragment's class simple name; MainViewPager appends the position to it for its analytics
     * event.
     */
    fun getPageName(position: Int) = getItem(position).javaClass.simpleName

    override fun getPageTitle(position: Int): CharSequence {
        // Position 1 picks the search or chat icon from SearchGamesManager.usingTab() at the time
        // of the call, and any position outside 0 to 4 gets a null drawable.
        val drawable: Drawable? = when (position) {
            0 -> context.createDrawable(R.attr.icon_games_thin)
            1 -> context.createDrawable(if (SearchGamesManager.usingTab()) R.attr.icon_search else MainActivity.getChatButtonThin())
            2 -> context.createDrawable(R.attr.icon_shop_thin)
            3 -> context.createDrawable(R.attr.icon_share_thin)
            4 -> context.createDrawable(R.attr.icon_more_vertical)
            else -> null
        }
        return StringHelper.insertDrawable("  ", drawable, 0)
    }
}
