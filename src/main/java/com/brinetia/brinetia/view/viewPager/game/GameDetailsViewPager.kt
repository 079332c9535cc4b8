/*
 * Hosts a game details fragment and a leaderboard fragment in a pager, and blocks swiping while
 * the tutorial overlay should show. The inner adapter serves whatever fragments a caller adds and
 * builds icon-only tab titles by position.
 */
package com.brinetia.brinetia.view.viewPager.game

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.fragment.game.GameDetailsFragment
import androidx.annotation.Keep
import com.brinetia.brinetia.view.fragment.game.GameLeaderboardFragment
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import com.brinetia.brinetia.extension.createDrawable

/**
 * Custom [ViewPager] with Game Details [Fragment] and [GameLeaderboardFragment]
 */
@Keep
class GameDetailsViewPager (context: Context, attrs: AttributeSet):
    ViewPager(context, attrs) {
    /**
     * Returning false while the tutorial should show stops the pager from taking over drags, so
     * pages cannot be swiped; otherwise ViewPager intercepts as usual.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (!TutorialOverlay.shouldShowTutorial(context)) {
            super.onInterceptTouchEvent (event)
        } else false
    }

    val leaderboardFragment = GameLeaderboardFragment()
    val gameDetailsFragment = GameDetailsFragment()

    /**
     * Implementation of [FragmentStatePagerAdapter] to handle the state of the [Fragment]s within
     * the [GameDetailsViewPager]
     * @param fm The [FragmentManager]
     */
    inner class GameDetailsPagerAdapter (fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        // Positions follow insertion order, so the icons in getPageTitle only match if fragments
        // are added in that order; an empty list gives a count of zero.
        val fragments: MutableList<Fragment> = ArrayList()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Position 0 is tested first, so it keeps the lines icon even when
            // GameDetails.launchMode is 0; a later position equal to launchMode gets the trophy
            // and any other gets 0.
            val icons: Int =
                    if (position == 0 ) R.attr.icon_lines
                    else if (position == GameDetails.launchMode) R.attr.icon_trophy else 0
            return SpannableTextUtils.createImageSpanText(
                "    ",
                context.createDrawable(icons)
            )
        }
    }
}
