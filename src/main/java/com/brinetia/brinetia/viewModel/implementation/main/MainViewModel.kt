/*
 * Runs the main screen. It resets MainViewSwitcher and shows page 0, inflates one of two top-bar
 * layouts, wires each bottom tab to a lockdown-wrapped click listener, and swaps tab highlights.
 * refreshUserStatus and onUserUpdated decide which fetches to start, and the callback classes
 * refresh the shared topBar when the results return. A main-looper handler delays collapsing the
 * tray after pause, and onResume and onDestroy clear that task.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.contest.ContestCompleteActivity
import com.brinetia.brinetia.view.activity.user.AppLockdownVisibleMold
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.view.views.game.ServerDrivenGamesView
import com.brinetia.brinetia.view.views.user.RedesignedTopBar
import com.brinetia.brinetia.model.singleton.badge.GameBadgesManager
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.viewModel.implementation.main.MainViewSwitcher
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.brinetia.model.models.user.User

/**
 * Manages the main activity's bottom tabs and its top bar.
 */
@Keep
class MainViewModel(val activity: MainActivity) : MainView {
    companion object {
        /**
         * Maps 0 to games, 2 to shop, 9 to search, 6 to profile and 7 to bonus. Any other number
         * gives null, so updateTabHighlight and setUpTab leave that tab alone.
         */
        fun findTabView(activity: MainActivity, tab: Int): ConstraintLayout? = when (tab) {
            0 -> activity.findViewById(R.id.games_tab)
            2 -> activity.findViewById(R.id.shop_tab)
            9 -> activity.findViewById(R.id.search_tab)
            6 -> activity.findViewById(R.id.profile_tab)
            7 -> activity.findViewById(R.id.bonus_tab)
            else -> null
        }

        /**
         * Equal tabs return at once. Otherwise the old tab gets its dim icon and 0.5 title alpha,
         * and the new tab gets its full icon and alpha 1. Every lookup is null-safe, so a tab
         * without a holder view is skipped.
         */
        fun updateTabHighlight(activity: MainActivity, oldTab: Int, newTab: Int) {
            if (oldTab == newTab) return
            val oldTabView = findTabView(activity, oldTab)
            val newTabView = findTabView(activity, newTab)

            val oldIcon = oldTabView?.findViewById<ImageView?>(R.id.image)
            val newIcon = newTabView?.findViewById<ImageView?>(R.id.image)
            val oldTitle = oldTabView?.findViewById<TextView?>(R.id.title)
            val newTitle = newTabView?.findViewById<TextView?>(R.id.title)

            oldIcon?.setImageResource(
                activity.getResourceId(tabDimIdRes(oldTab))
            )
            newIcon?.setImageResource(
                activity.getResourceId(when (newTab) {
                        0 -> R.attr.icon_games
                        2 -> R.attr.icon_shop
                        9 -> R.attr.icon_search
                        6 -> R.attr.icon_profile
                        7 -> R.attr.icon_bonus
                        else -> 0
                    })
            )
            oldTitle?.alpha = 0.5f
            newTitle?.alpha = 1f
        }

        /**
         * Gives the theme attribute for the unselected icon. setUpTab uses it as the starting icon
         * and updateTabHighlight uses it for the tab being left. Unknown tabs give 0.
         */
        fun tabDimIdRes(tab: Int): Int = when (tab) {
            0 -> R.attr.icon_games_dim
            2 -> R.attr.icon_shop_dim
            9 -> R.attr.icon_search_dim
            6 -> R.attr.icon_profile_dim
            7 -> R.attr.icon_bonus_dim
            else -> 0
        }

        /**
         * These live in the companion, so each state is a single value per process, shared by
         * every MainViewModel instance.
         */
        var savedGamesState: Parcelable? = null
        var savedShopState: Parcelable? = null
        var savedSearchState: Parcelable? = null
        var savedProfileState: Parcelable? = null

        /** Delay before the task posted in onPause runs. */
        val PAUSE_DELAY = secondsInMillis(3)
    }

    val tabNavigator = MainViewSwitcher()
    /**
     * Bound to the main looper, so the collapse posted in onPause runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * While this is null, every top-bar call here is skipped, and refreshUserStatus treats the
     * streak and loyalty image as stale.
     */
    var topBar: RedesignedTopBar? = null

    /**
     * Resets the navigator as soon as the view model exists. onCreate resets it again before it
     * shows the first page.
     */
    init {
        tabNavigator.onCreate()
    }

    override fun onCreate() {
        // reset the tab navigator controller
        tabNavigator.onCreate()

        // Show the games tab
        tabNavigator.setPage(activity, 0, true, true)

        // Inflate top bar: 4-button or loyalty status variant based on the number of top bar items
        val itemCount = TopBarConfiguration.getConfiguration().size
        // Five or more configured items choose the loyalty-status layout, and four or fewer choose
        // the four-button one. For example, 5 items inflate top_bar_loyalty_status.
        val topBarLayoutId = if (itemCount > 4) {
            R.layout.top_bar_loyalty_status
        } else {
            R.layout.top_bar_four_buttons
        }
        val container = activity.findViewById<ViewGroup?>(R.id.top_bar_holder)
        // attachToRoot is true, so the bar goes straight into top_bar_holder. If that holder is
        // missing, the root is null and the view is attached nowhere.
        LayoutInflater.from(activity).inflate(topBarLayoutId, container, true)
    }

    /**
     * Returns true only when the navigator's page equals the value paired with the tab asked
     * about: 0 with 0, 2 with 2, 6 with 4, and 7 with 3. Tab 9 and any other number give false.
     */
    fun isTabUnlocked(page: Int): Boolean = when (page) {
        0 -> tabNavigator.page == 0
        2 -> tabNavigator.page == 2
        6 -> tabNavigator.page == 4
        7 -> tabNavigator.page == 3
        else -> false
    }

    override fun onPause() {
        tabNavigator.onPause()
        // The tray collapses only if the screen stays paused for PAUSE_DELAY. If topBar is null
        // when the task runs, nothing happens.
        mainHandler.postDelayed({ topBar?.collapseTray() }, PAUSE_DELAY)
    }

    override fun onResume() {
        tabNavigator.onResume()
        // Removes every pending task on mainHandler, which cancels a collapse that onPause posted
        // less than PAUSE_DELAY ago.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun onRefresh() {}

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        tabNavigator.onDestroy()
    }

    override fun setUseScrollState(useScrollState: Boolean) {}

    /**
     * Rebinds the top-bar contest item and buttons for the given user, then refetches contests.
     * The contest callback sets up the contest item again once the contests arrive.
     */
    fun onUserUpdated(activity: MainActivity, user: User) {
        topBar?.let { bar ->
            bar.setUpContestItem(activity)
            bar.bindButton(
                3,
                user,
                activity
            )
            bar.bindButton(
                3,
                user,
                activity
            )
            bar.bindButton(
                4,
                user,
                activity
            )
        }

        ContestManager.fetchContests(
            activity,
            ContestsFetchedCallback(this, activity),
            null
        )

        // Show contest complete dialog if there is an unseen contest complete for this user: the
        // contest manager returns its id, or an empty id when no dialog is due.
        ContestManager.getContestDialog(activity).takeIf { it.isNotEmpty() }?.also { contestID ->
            val intent = Intent(activity, ContestCompleteActivity::class.java).apply {
                putExtra("contest_id", contestID)
            }
            activity.startActivity(intent)
            // Called right after startActivity so that this transition is the one that slides the
            // new screen up from the bottom.
            activity.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing
            )
        }

    }

    /**
     * Only the two games views react. For any other current view, or for none, nothing happens.
     */
    fun refreshCurrentTab() {
        when (val f = tabNavigator.currentView) {
            is GamesView -> f.refreshGames()
            is ServerDrivenGamesView -> f.startCollecting()
        }
    }

    /**
     * A tab number that findTabView does not know returns with no effect. The title and icon start
     * dim, and updateTabHighlight brightens them later.
     */
    fun setUpTab(activity: MainActivity, stringId: Int, tab: Int) {
        val holder = findTabView(activity, tab) ?: return
        val tabHolder = holder.findViewById<ConstraintLayout>(R.id.shrink)
        val title = holder.findViewById<TextView>(R.id.title)
        val image = holder.findViewById<ImageView>(R.id.image)
        val extras = Bundle()
        extras.putInt("PAGE", tab)

        // Only the shop tab (2) passes false for isNotShopTab, and only games (0) and profile (6)
        // pass false for requireLockLevel.
        val isNotShopTab = tab != 2
        val requireLockLevel = (tab != 6 && tab != 0)
        val lockRequest = AppLockdownVisibleMold(activity)
            .getAppLockdownClickListener(
                activity,
                extras,
                isNotShopTab,
                requireLockLevel,
                onClick = TabClickListener(extras, this, tab),
            )
        tabHolder.setOnClickListener(lockRequest)

        title.text = holder.context.getString(stringId)
        title.alpha = 0.5f
        // Sets the title to auto-size from 5 to 14 in steps of 1. The unit value 1 is
        // TypedValue.COMPLEX_UNIT_DIP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 5, 14, 1, 1)
        image.setImageResource(
            activity.getResourceId(tabDimIdRes(tab))
        )
    }

    fun refreshUserStatus(activity: MainActivity) {
        val tUser = UserManager.localUser ?: return

        // True only when a top bar exists and the previous streak from BadgeManager2 equals the
        // streak the bar shows.
        val readyToTryRecachingStreak: Boolean = topBar?.let { currTopBar ->
            val currentStreakValue =
                BadgeManager2.getPreviousStreak(
                    activity,
                    tUser,
                    false
                )

            return@let currentStreakValue == currTopBar.currentDailyPlayStreak
        } ?: false

        // Example: if the bar shows 4 and getPreviousStreak returns 5, the value above is false,
        // so the badges are refetched. UserBadgeManager needing an update or a restored streak
        // also forces the fetch.
        val refreshResult: Boolean = when {
            !readyToTryRecachingStreak || UserBadgeManager.needsUpdating() -> true
            UserBadgeManager.streakRestored() -> true
            else -> false
        }

        if (refreshResult) {
            BadgeManager2.fetchBadges(
                activity,
                DailyStreakCallback(
                    this,
                    activity,
                    tUser
                ),
                null
            )
        }

        // Recount badges on the server when the local counts are unknown or out of date
        if (GameBadgesManager.needsUpdating(tUser)) {
            GameBadgesManager.getUserBadgeCount(
                activity,
                tUser,
                BadgesRecountCallback(
                    this,
                    activity,
                    tUser
                ),
                null
            )
        }

        if (FeatureManager.checkEnabled(activity, "loyalty_status")) {
            val tLoyaltyStatus = LoyaltyStatusManager.getCurrentLoyaltyStatusLevel(tUser, false)
            // The let yields null when there is no top bar, and null != true. So the loyalty
            // status is fetched when there is no bar or when its image differs from the image for
            // the current level.
            if (topBar?.let { TopBarConfiguration.getLoyaltyStatusImage(tLoyaltyStatus) == it.currentLoyaltyStatusImage } != true) {
                LoyaltyStatusManager.getLoyaltyStatus(
                    activity,
                    LoyaltyStatusCallback(this, activity, tUser),
                    null
                )
            }
        }
    }
}
