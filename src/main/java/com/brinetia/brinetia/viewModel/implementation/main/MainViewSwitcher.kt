/*
 * Swaps the main activity's content area between page views identified by integer codes and
 * forwards lifecycle calls to whichever view is shown. setPage pauses and destroys the outgoing
 * view, optionally pushes its code onto pageStack, inflates the matching layout into the main
 * ConstraintLayout, then starts the new view and registers refresh listeners. goBack pops
 * pageStack and reopens that page without pushing again. onResume also re-registers the chat and
 * game room listeners.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import android.os.Handler
import java.lang.ref.WeakReference
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView
import com.brinetia.brinetia.view.views.chat.ChatFeedView
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.view.views.game.SearchGamesView
import com.brinetia.brinetia.view.views.reward.RewardsView
import com.brinetia.brinetia.view.views.user.ProfileView
import com.brinetia.brinetia.viewModel.interfaces.main.MainView

class MainViewSwitcher : MainView {

    var currentView: MainView? = null

    val pageStack = ArrayList<Int>()

    // Refreshes the activity's tabs on the main thread whenever chat or game room data changes
    private fun registerListeners() {
        if (currentView !is ChatFeedView) {
            // A weak reference lets the activity be collected while the managers keep the lambdas;
            // if there is no current view or its context is not a MainActivity, the reference
            // holds null and every callback does nothing.
            val activity = WeakReference((currentView as? View)?.context as? MainActivity)
            ChatFeedManager.conversationChangedListener = {
                Handler(Looper.getMainLooper()).post {
                    // Skips the refresh when the activity has been collected or already destroyed.
                    activity.get()?.takeIf { !it.isDestroyed }?.refreshTabs()
                }
            }
            ChatFeedManager.chatRequestAddedListener = { _, _ ->
                Handler(Looper.getMainLooper()).post {
                    activity.get()?.takeIf { !it.isDestroyed }?.refreshTabs()
                }
            }
            UltraRoomManager.gameRoomListener = {
                Handler(Looper.getMainLooper()).post {
                    activity.get()?.takeIf { !it.isDestroyed }?.refreshTabs()
                }
            }
            UltraRoomManager.gameRoomAddListener = {
                Handler(Looper.getMainLooper()).post {
                    activity.get()?.takeIf { !it.isDestroyed }?.refreshTabs()
                }
            }
        }
    }

    /**
     * Throws when pageStack is empty, so check it first.
     */
    val lastPage: Int
        get() = this.pageStack[this.pageStack.lastIndex]

    /**
     * These codes match the cases in setPage; -1 means no view or an unrecognised one.
     */
    val page: Int
        get() = when (this.currentView) {
            is ProfileView ->
                6

            is BonusUnitsView ->
                7

            is RewardsView ->
                2

            is ChatFeedView ->
                5

            is GamesView ->
                0

            is SearchGamesView ->
                9

            else ->
                -1
        }

    fun goBack(activity: MainActivity): Boolean {
        if (this.pageStack.isEmpty()) {
            return false
        }
        // Passing false for addToPageStack makes the stack shrink; for example, a stack of [0, 5]
        // while on page 2 opens page 5 and leaves [0].
        this.setPage(activity, this.pageStack.removeAt(this.pageStack.lastIndex), true, false)
        return true
    }

    override fun onCreate() {
        this.currentView?.onCreate()
    }

    override fun onDestroy() {
        this.currentView?.onDestroy()
    }

    override fun onPause() {
        this.currentView?.onPause()
    }

    override fun onResume() {
        this.currentView?.onResume()
        this.registerListeners()
    }

    fun setPage(activity: MainActivity, page: Int, useScrollState: Boolean, addToPageStack: Boolean) {
        // Asking for the page already shown never re-inflates; it only scrolls to the top when
        // scroll state is not kept.
        if (this.page == page) {
            if (!useScrollState) {
                this.currentView?.scrollToTop()
            }
        } else {
            this.currentView?.onPause()
            this.currentView?.onDestroy()
            if (addToPageStack) {
                // this.page still reflects the outgoing view here, so the code pushed is the page
                // being left.
                this.pageStack.add(this.page)
            }
            val mainLayout = activity.findViewById<ConstraintLayout>(R.id.main)
            mainLayout.removeAllViews()
            val inflater = LayoutInflater.from(activity)
            // An unknown code returns from this branch after the old view was already paused,
            // destroyed and removed.
            this.currentView = when (page) {
                0 ->
                    inflater.inflate(MixlistViewModel.mixlistLayoutId(), mainLayout, false) as? MainView

                2 ->
                    inflater.inflate(R.layout.fragment_rewards, mainLayout, false) as? MainView

                5 ->
                    inflater.inflate(R.layout.fragment_chat_feed, mainLayout, false) as? MainView

                6 ->
                    inflater.inflate(R.layout.activity_profile, mainLayout, false) as? MainView

                7 ->
                    inflater.inflate(R.layout.fragment_bonus, mainLayout, false) as? MainView

                9 ->
                    inflater.inflate(R.layout.fragment_game_search, mainLayout, false) as? MainView

                else ->
                    return
            }
            (this.currentView as? TouchCaptureConstraintLayout)?.touchCaptureEnabled = false
            // currentView is null when the inflated root is not a MainView, and this cast then
            // throws.
            mainLayout.addView(this.currentView as View)
            mainLayout.invalidate()
            // Scroll state is set before onCreate and onResume so the view can apply it as it
            // starts.
            this.currentView?.setUseScrollState(useScrollState)
            this.currentView?.onCreate()
            this.currentView?.onResume()
            this.registerListeners()
            DialogManager.showDialogs(activity)
        }
    }

    /**
     * The default keeps scroll state and records the current page for goBack.
     */
    fun setPage(activity: MainActivity, page: Int) {
        this.setPage(activity, page, true, true)
    }

    /**
     * Re-runs onResume only when the bonus view is showing; otherwise nothing happens.
     */
    fun updateBonus() {
        (this.currentView as? BonusUnitsView)?.onResume()
    }

    fun updateGames() {
        (this.currentView as? GamesView)?.refreshGames()
    }
}
