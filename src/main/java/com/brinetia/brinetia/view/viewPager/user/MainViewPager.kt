/*
 * Main-screen ViewPager that blocks paging while the tutorial should show. setUpViewPager fills a
 * MainPagerAdapter with four pages and installs one listener that logs each page change to
 * Analytics, then calls DialogManager.showDialogs.
 */
package com.brinetia.brinetia.view.viewPager.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.brinetia.brinetia.component.controller.interfaces.Shrinkable
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.view.fragment.bonus.BonusUnitsFragment
import com.brinetia.brinetia.view.fragment.chat.ChatFeedFragment
import com.brinetia.brinetia.view.fragment.game.GamesFragment
import com.brinetia.brinetia.view.fragment.reward.RewardsFragment
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

@StabilityInferred(parameters = 0)
class MainViewPager(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {

    /**
     * Set from outside; its forceCancel runs on every finger lift over the pager.
     */
    var shrinkView: Shrinkable? = null
    var gamesFragment = GamesFragment()
    var rewardsFragment = RewardsFragment()
    var bonusUnitsFragment: BonusUnitsFragment? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false here and in onTouchEvent leaves touches to the children, so swiping
        // cannot change pages during the tutorial.
        if (TutorialOverlay.shouldShowTutorial(context)) { return false }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Runs before the tutorial check, so lifting a finger cancels the shrink even while
            // paging is blocked.
            shrinkView?.forceCancel()
        }
        if (TutorialOverlay.shouldShowTutorial(context)) { return false }
        return super.onTouchEvent(event)
    }

    fun setUpViewPager(supportFragmentManager: FragmentManager, activity: Activity) {
        // With four pages, a limit of five keeps every page attached as the user swipes.
        offscreenPageLimit = 5
        val adapter = MainPagerAdapter(activity, supportFragmentManager)
        // Add order fixes positions 0 to 3 and thus the tab icon each page gets in
        // MainPagerAdapter.
        adapter.addFragment(gamesFragment)
        adapter.addFragment(ChatFeedFragment())
        adapter.addFragment(rewardsFragment)
        val bonusUnitsFrag = BonusUnitsFragment()
        adapter.addFragment(bonusUnitsFrag)
        bonusUnitsFragment = bonusUnitsFrag
        setAdapter(adapter)
        val onPageChangeListener = object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            override fun onPageSelected(position: Int) {
                val bundle = Bundle()
                // For example, position 0 logs GamesFragment0; if the adapter is not a
                // MainPagerAdapter, only the position is logged.
                bundle.putString("PAGE_NAME", "${(this@MainViewPager.adapter as? MainPagerAdapter)?.getPageName(position) ?: ""}$position")
                Analytics.logEvent("MAIN_PAGE_CHANGE", bundle)
                DialogManager.showDialogs(activity)
            }
            override fun onPageScrollStateChanged(state: Int) { }
        }
        // Clearing first stops repeated setup from stacking listeners, but it also drops any
        // listener added elsewhere.
        clearOnPageChangeListeners()
        addOnPageChangeListener(onPageChangeListener)
    }
}
