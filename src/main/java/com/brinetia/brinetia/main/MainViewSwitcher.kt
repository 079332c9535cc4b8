/*
 * Swaps a single MainView inside the activity's main container by inflating a layout per page
 * number, and forwards lifecycle calls to the current view. setPage tears down the old view, may
 * push its page onto a stack, and then starts the new one and rewires chat and game-room listeners
 * to refresh tabs; goBack pops that stack. The page getter and the layout table share page
 * numbers, so they must change together.
 */
package com.brinetia.brinetia.main

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinetia.brinetia.R
import com.brinetia.brinetia.bonus.BonusUnitsView
import com.brinetia.brinetia.bonus.invite.InviteView
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.chatfeed.ChatFeedView
import com.brinetia.brinetia.dialogs.DialogManager
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.mixlist.GamesView
import com.brinetia.brinetia.profile.ProfileView
import com.brinetia.brinetia.reward.RewardsView
import com.brinetia.brinetia.views.TouchCaptureConstraintLayout

class MainViewSwitcher : MainView {

  /**
   * Holds the pages left through setPage with addToPageStack set, most recent last; it can hold -1
   * when no recognised view was current.
   */
  private val pageStack = mutableListOf<Int>()

  public var currentView: MainView? = null
  /**
   * Reading this with an empty stack throws, since lastIndex is then -1.
   */
  public val lastPage: Int get() = pageStack[pageStack.lastIndex]

  private fun updateChatTab() {

    // While the chat view is current, the listeners are left as last set; otherwise each listener
    // posts refreshTabs to the main looper, so the refresh runs on the main thread whatever thread
    // the manager calls from.
    if (currentView is ChatFeedView)
      return

    // This is null when there is no current view or its context is not a MainActivity, and then
    // the listeners do nothing.
    val activity = (currentView as? View)?.context as? MainActivity

    ChatFeedManager.conversationChangedListener = {
      Handler(Looper.getMainLooper()).post {
        activity?.refreshTabs()
      }
    }

    ChatFeedManager.chatRequestAddedListener = { _, _ ->
      Handler(Looper.getMainLooper()).post {
        activity?.refreshTabs()
      }
    }

    UltraRoomManager.gameRoomListener = {
      Handler(Looper.getMainLooper()).post {
        activity?.refreshTabs()
      }
    }

    UltraRoomManager.gameRoomAddListener = {
      Handler(Looper.getMainLooper()).post {
        activity?.refreshTabs()
      }
    }

  }

  public val page: Int get() {

    // This may not/will not check properly if two views are of the same type, this should only be
    // used to avoid duplicates when setting the page, if the view already exists.

    val view = currentView

    if (view is ProfileView)
      return 6
    else if (view is InviteView)
      return 3
    else if (view is BonusUnitsView)
      return 7
    else if (view is RewardsView)
      return 2
    else if (view is ChatFeedView)
      return 5
    else if (view is GamesView)
      return 0

    return -1

  }

  override fun onCreate() {

    currentView?.onCreate()

  }

  override fun onDestroy() {

    currentView?.onDestroy()

  }

  override fun onPause() {

    currentView?.onPause()

  }

  override fun onResume() {

    currentView?.onResume()

    updateChatTab()

  }

  override fun scrollToTop() {

    super.scrollToTop()

  }

  fun setPage(activity: MainActivity, page: Int) {

    setPage(activity, page, true, true)

  }

  override fun setUseScrollState(useScrollState: Boolean) {

    super.setUseScrollState(useScrollState)

  }

  fun setPage(activity: MainActivity, page: Int, useScrollState: Boolean, addToPageStack: Boolean) {

    // Asking for the page already shown does not re-inflate it; with useScrollState false, it only
    // scrolls to the top.
    if (this.page == page) {

      if (!useScrollState)
        currentView?.scrollToTop()

      return

    }

    currentView?.onPause()
    currentView?.onDestroy()

    if (addToPageStack)
      // Records the outgoing page before currentView is replaced, so goBack can return to it.
      pageStack.add(this.page)

    val holder = activity.findViewById<ConstraintLayout>(R.id.main)

    holder.removeAllViews()

    val inflater = LayoutInflater.from(activity)

    // An unknown page number returns here with the container already emptied and the old view
    // destroyed.
    val layout = when (page) {
      6-> R.layout.activity_profile
      7-> R.layout.fragment_bonus
      3-> R.layout.activity_invite
      2-> R.layout.fragment_rewards
      5-> R.layout.fragment_chat_feed
      0-> R.layout.fragment_games
      else-> return
    }

    currentView = inflater.inflate(layout, holder, false) as? MainView

    (currentView as? TouchCaptureConstraintLayout)?.touchCaptureEnabled = false

    holder.addView(currentView as View)
    holder.invalidate()

    currentView?.setUseScrollState(useScrollState)

    currentView?.onCreate()
    currentView?.onResume()

    updateChatTab()

    DialogManager.showDialogs(activity)

  }

  fun goBack(activity: MainActivity): Boolean {

    if (pageStack.isEmpty())
      return false

    // Pops the top page and passes addToPageStack false, so going back does not push the page
    // being left.
    setPage(activity, pageStack.removeAt(pageStack.lastIndex), true, false)

    return true

  }

  public fun updateBonus() {

    (currentView as? BonusUnitsView)?.onResume()

  }

  public fun updateGames() {

    (currentView as? GamesView)?.updateGames()

  }

}
