/*
 * A ViewPager that hosts the main tab fragments, blocks swiping while the tutorial should show,
 * and pauses video or cancels shrinking when a touch is released. setUpViewPager must run before
 * paging works: it builds the adapter from the held games and rewards fragments plus new chat and
 * bonus fragments, and installs one page-change listener that logs analytics and asks
 * DialogManager to show dialogs.
 */
package com.brinetia.brinetia.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.bonus.BonusUnitsFragment
import com.brinetia.brinetia.chatfeed.ChatFeedFragment
import com.brinetia.brinetia.dialogs.DialogManager
import com.brinetia.brinetia.mixlist.GamesFragment
import com.brinetia.brinetia.reward.RewardsFragment
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.video.BrinetiaVideoView
import com.brinetia.brinetia.views.Shrinkable

class MainViewPager(context: Context, attrs: AttributeSet): ViewPager(context, attrs) {

  var bonusUnitsFragment: BonusUnitsFragment? = null
  var videoView: BrinetiaVideoView? = null
  var shrinkView: Shrinkable? = null

  var gamesFragment: GamesFragment = GamesFragment()
  var rewardsFragment: RewardsFragment = RewardsFragment()

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

    // Returning false stops the pager from claiming the gesture, so children receive it instead.
    if (TutorialOverlay.shouldShowTutorial(context))
      return false

    return super.onInterceptTouchEvent(ev)

  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {

    // This runs before the tutorial check, so a release still pauses video even while paging is
    // blocked.
    if (event.action == MotionEvent.ACTION_UP) {

      videoView?.pause()
      shrinkView?.forceCancel()

    }

    if (TutorialOverlay.shouldShowTutorial(context))
      return false

    return super.onTouchEvent(event)

  }

  public fun setUpViewPager(supportFragmentManager: FragmentManager, activity: Activity) {

    // Raises the limit so that offscreen fragments are kept instead of destroyed.
    this.offscreenPageLimit = 5

    val adapter = MainPagerAdapter(activity, supportFragmentManager)

    // The order here fixes page positions: games at 0, chat at 1, rewards at 2 and bonus at 3,
    // matching the icon order in MainPagerAdapter.
    adapter.addFragment(gamesFragment)
    adapter.addFragment(ChatFeedFragment())
    adapter.addFragment(rewardsFragment)

    val newBonusFrag = BonusUnitsFragment()

    adapter.addFragment(newBonusFrag)

    bonusUnitsFragment = newBonusFrag

    this.adapter = adapter

    // Clearing first keeps repeated setup calls from stacking duplicate listeners.
    this.clearOnPageChangeListeners()
    this.addOnPageChangeListener(object: OnPageChangeListener {

      override fun onPageScrollStateChanged(state: Int) {}
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){}

      override fun onPageSelected(position: Int) {

        val bundle = Bundle()

        val pagerAdapter = this@MainViewPager.adapter as? MainPagerAdapter

        // If the adapter is not a MainPagerAdapter, the name falls back to the position as text,
        // for example "2".
        bundle.putString("PAGE_NAME", pagerAdapter?.getPageName(position) ?: "" + position)

        Analytics.logEvent("MAIN_PAGE_CHANGE", bundle)

        DialogManager.showDialogs(activity)

      }

    })

  }

}
