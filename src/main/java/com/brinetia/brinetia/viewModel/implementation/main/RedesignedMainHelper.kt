/*
 * Drives the main screen's bottom tab bar and top bar for MainActivity, and sends page changes to
 * a MainViewSwitcher that owns the page views. Tabs are keyed by page numbers (0 games, 2 shop, 5
 * chat, 6 profile, 7 bonus, 9 search), and each number maps to a container layout, a dimmed icon
 * attribute and a full icon attribute. setUpActionBar wires each tab's click to goToPage, and
 * setUpTabs chains the chosen tabs horizontally. Every page change first calls updateTabSelection
 * with the switcher's current page and the target, then tells the switcher to switch. Lifecycle
 * calls are forwarded to the switcher, and a main-thread handler collapses the top bar some time
 * after pause unless resume cancels it first.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.GameBadgesManager
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.model.singleton.game.SearchGamesManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.contest.ContestCompleteActivity
import com.brinetia.brinetia.view.activity.user.AppLockdownVisibleMold
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.viewPager.user.MainViewPager
import com.brinetia.brinetia.view.views.game.SearchGamesView
import com.brinetia.brinetia.view.views.reward.RewardsView
import com.brinetia.brinetia.view.views.user.ProfileView
import com.brinetia.brinetia.view.views.user.RedesignedTopBar
import com.brinetia.brinetia.viewModel.interfaces.main.MainHelper

class RedesignedMainHelper(
    val activity: MainActivity
) : MainHelper {

    /**
     * Holds the current page, the previous page (lastPage) and the current view; this helper reads
     * them but changes pages only through setPage and goBack.
     */
    private val viewSwitcher = MainViewSwitcher()

    /**
     * Stays null until setUpActionBar finds R.id.top_container, and stays null if that view is
     * absent, so every use is a safe call.
     */
    private var topBar: RedesignedTopBar? = null

    /**
     * Main-looper handler used only for the delayed collapse posted in onPause; onResume and
     * onDestroy clear it with removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        viewSwitcher.onCreate()
    }

    /**
     * Starts from a clone of the layout's current constraints and links each tab to its neighbours
     * both ways, END to START, forming a horizontal chain. With four ids [games, shop, bonus,
     * profile], i = 1 connects games.END to shop.START and bonus.START to shop.END. Only the
     * listed tabs are made visible. The chat flag comes from the "chat" feature's "game_chat"
     * parameter and defaults to true.
     */
    private fun createTabConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        val tabs = getTabs(
            SearchGamesManager.usingTab(),
            FeatureManager.getFeature(constraintLayout.context, "chat").getBooleanParam("game_chat", true)
        )
        tabs.forEachIndexed { i, view ->
            if (i > 0) {
                constraintSet.connect(tabs[i - 1], ConstraintSet.END, tabs[i], ConstraintSet.START, 0)
            }
            if (i < tabs.size -1) {
                constraintSet.connect(tabs[i + 1], ConstraintSet.START, tabs[i], ConstraintSet.END, 0)
            }
            constraintSet.setVisibility(view, View.VISIBLE)
        }
        return constraintSet
    }

    @AttrRes
    private fun getTabIconDimAttr(page: Int): Int {
        // Page numbers outside the six tab pages return 0, so a caller that resolves the result
        // gets no icon attribute for them. The chat tab's attribute comes from
        // MainActivity.getChatButton(true) and not from a fixed attribute.
        return when(page) {
            0 -> {
                R.attr.icon_games_dim
            }
            2 -> {
                R.attr.icon_shop_dim
            }
            9 -> {
                R.attr.icon_search_dim
            }
            5 -> {
                MainActivity.getChatButton(true)
            }
            6 -> {
                R.attr.icon_profile_dim
            }
            7 -> {
                R.attr.icon_bonus_dim
            }
            else -> {
                0
            }
        }
    }

    @AttrRes
    private fun getTabIconAttr(page: Int): Int {
        // Full-strength counterpart of getTabIconDimAttr, with the same page keys and 0 for
        // unknown pages.
        return when(page) {
            0 -> {
                R.attr.icon_games
            }
            2 -> {
                R.attr.icon_shop
            }
            9 -> {
                R.attr.icon_search
            }
            5 -> {
                MainActivity.getChatButton()
            }
            6 -> {
                R.attr.icon_profile
            }
            7 -> {
                R.attr.icon_bonus
            }
            else -> {
                0
            }
        }
    }

    private fun findTabLayout(activity: MainActivity, page: Int): ConstraintLayout? {
        // Returns null for any number that is not a tab page, for example the -1 that
        // setUpActionBar passes. updateTabSelection and setUpTab rely on this to skip such pages.
        return when(page) {
            0 -> {
                activity.findViewById(R.id.games_tab)
            }
            2 -> {
                activity.findViewById(R.id.shop_tab)
            }
            9 -> {
                activity.findViewById(R.id.search_tab)
            }
            5 -> {
                activity.findViewById(R.id.chat_feed_tab)
            }
            6 -> {
                activity.findViewById(R.id.profile_tab)
            }
            7 -> {
                activity.findViewById(R.id.bonus_tab)
            }
            else -> {
                null
            }
        }
    }

    private fun setUpTab(activity: MainActivity, titleRes: Int, page: Int) {
        // Pages without a container are skipped silently.
        val tab: ViewGroup = findTabLayout(activity, page)?: return
        val shrink = tab.findViewById<ConstraintLayout>(R.id.shrink)
        val title = tab.findViewById<TextView>(R.id.title)
        val image = tab.findViewById<ImageView>(R.id.image)

        // The same bundle, holding the page under "PAGE", goes to the lockdown listener and to the
        // analytics event.
        val bundle = Bundle()
        bundle.putInt("PAGE", page)

        // The click goes through AppLockdownVisibleMold's listener, and the lambda that logs
        // REDESIGN_TAB_CLICK and calls goToPage is passed to it. The two flags are computed per
        // page: false for shop (2), and false for profile (6) and games (0) respectively.
        shrink.setOnClickListener(AppLockdownVisibleMold(activity).getAppLockdownClickListener(
            activity,
            bundle,
            page != 2,
            page != 6 && page != 0
        ) {
            Analytics.logEvent("REDESIGN_TAB_CLICK", bundle)
            goToPage(page)
        })

        // Each tab starts unselected, at half alpha with the dim icon. updateTabSelection later
        // raises the selected tab to full alpha and its full icon.
        title.text = tab.context.getString(titleRes)
        title.alpha = 0.5f

        // Lets the title text shrink from 14dp down to 5dp in 1dp steps to fit the tab width.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            title,
            5,
            14,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )

        image.setImageResource(activity.getResourceId(getTabIconDimAttr(page)))
    }

    @VisibleForTesting
    fun getTabs(searchTab: Boolean, chatTab: Boolean): List<Int> {
        // Produces four or five ids in display order. With both flags true: games, search, shop,
        // chat_feed, profile. With search only: games, search, shop, bonus, profile. With chat
        // only: games, chat_feed, shop, bonus, profile. With neither: games, shop, bonus, profile.
        // The chat tab takes search's slot when search is off, or bonus's slot when both are on.
        return listOfNotNull(
            R.id.games_tab,
            if (searchTab) R.id.search_tab else if (chatTab) R.id.chat_feed_tab else null,
            R.id.shop_tab,
            if (!chatTab || !searchTab) R.id.bonus_tab else R.id.chat_feed_tab,
            R.id.profile_tab
        )
    }

    private fun updateTabSelection(activity: MainActivity, previousPage: Int, newPage: Int) {
        // Repeated selection of the current tab is a no-op, so the icons are not reset.
        if (previousPage == newPage) {
            return
        }
        val previousTabContainer = findTabLayout(activity, previousPage)
        val newTabContainer: ConstraintLayout? = findTabLayout(activity, newPage)
        val previousTabImage = previousTabContainer?.findViewById<ImageView>(R.id.image)
        val newTabImage = newTabContainer?.findViewById<ImageView>(R.id.image)

        val previousTabTitle = previousTabContainer?.findViewById<TextView>(R.id.title)
        val newTabTitle = newTabContainer?.findViewById<TextView>(R.id.title)


        // Leaving the chat page calls ChatFeedManager.updateChatCheck.
        if (previousPage == 5) {
            ChatFeedManager.updateChatCheck()
        }

        // Each step is null-safe, so an unknown previous page only affects the new tab's
        // highlight, and an unknown new page only affects the old tab's.
        previousTabImage?.setImageResource(activity.getResourceId(getTabIconDimAttr(previousPage)))
        newTabImage?.setImageResource(activity.getResourceId(getTabIconAttr(newPage)))
        previousTabTitle?.alpha = 0.5f
        newTabTitle?.alpha = 1.0f
    }

    fun addFollower() {
        (viewSwitcher.currentView as? ProfileView)?.addFollower()
    }

    fun forceDropDown(buttonType: Int) {
        topBar?.clickButton(buttonType)
    }

    fun goBack(): Boolean {
        return when {
            topBar?.minimize() == true -> true
            // Back is handled by collapsing an open top bar first. Tab history is only walked when
            // the switcher has a previous page (lastPage >= 0); otherwise false is returned so the
            // caller can handle back itself.
            viewSwitcher.lastPage >= 0 -> {
                // Reads page and lastPage before viewSwitcher.goBack changes them, so the
                // highlight moves from the page being left to the one being returned to.
                updateTabSelection(activity, viewSwitcher.page, viewSwitcher.lastPage)
                viewSwitcher.goBack(activity)
            }
            else -> false
        }
    }

    fun refreshTabCounts(activity: MainActivity) {
        // Does nothing without a local user.
        val user: User = UserManager.localUser()?: return
        val streak = UserBadgeManager.getCurrentStreak(activity, user, false)
        val topBar = topBar
        // The daily-play item is refetched when there is no top bar yet, when the streak differs
        // from what the bar shows, or when UserBadgeManager flags an update or a restored streak.
        // The local val makes the smart cast possible, while the callbacks read this.topBar again
        // when they complete.
        if (topBar == null || streak != topBar.currentDailyPlayStreak || UserBadgeManager.needsUpdating() || UserBadgeManager.streakRestored()) {
            UserBadgeManager.getDailyPlay(activity, {
                this.topBar?.setUpDailyPlayItem(activity, user)
                // The buy-back prompt appears only after the fetch succeeds and only while the
                // daily_play_restore feature is enabled.
                if (FeatureManager.checkEnabled(activity, "daily_play_restore")) {
                    UserBadgeManager.showDailyPlayBuyBack(activity)
                }
            }, null)
        }

        if (GameBadgesManager.needsUpdating(user)) {
            GameBadgesManager.getUserBadgeCount(activity, user, {
                this.topBar?.setUpBadgesItem(activity, user)
            }, null)
        }

        if (FeatureManager.checkEnabled(activity, "loyalty_status")) {
            val loyaltyLevel = LoyaltyStatusManager.getCurrentLoyaltyStatusLevel(user, false)
            val loyaltyStatusImage = TopBarConfiguration.getLoyaltyStatusImage(loyaltyLevel)
            val currentTopBar = this.topBar
            // The loyalty status is fetched only when the image for the current level differs from
            // the one the bar shows, or when there is no bar yet.
            if (currentTopBar == null || loyaltyStatusImage != currentTopBar.currentLoyaltyStatusImage) {
                LoyaltyStatusManager.getLoyaltyStatus(activity, {
                    this.topBar?.setUpLoyaltyStatusItem(activity, user)
                }, null)
            }
        }
    }

    fun getPage(): Int {
        return viewSwitcher.page
    }

    /**
     * Both getters return null unless the switcher's current view has that exact type.
     */
    val rewardsView: RewardsView?
        get() = viewSwitcher.currentView.let { (it as? RewardsView) }
    val searchGamesView: SearchGamesView?
        get() = viewSwitcher.currentView.let { (it as? SearchGamesView) }

    /**
     * Pages are handled by the view switcher, so this helper has no pager.
     */
    override fun getViewPager(): MainViewPager?  = null

    override fun goToPage(page: Int) {
        // The switcher's page is passed as the previous page before setPage changes it.
        updateTabSelection(activity, viewSwitcher.page, page)
        viewSwitcher.setPage(activity, page)
    }

    fun goToPageAtTop(page: Int) {
        updateTabSelection(activity, viewSwitcher.page, page)
        viewSwitcher.setPage(activity, page, false, true)
    }

    // Compares a tab page with the view switcher's current page
    override fun isPage(page: Int): Boolean {
        // Any page number other than the six tab pages gives false, even if the switcher is on
        // that page.
        return when(page) {
            0 -> viewSwitcher.page == 0
            9 -> viewSwitcher.page == 9
            5 -> viewSwitcher.page == 5
            2 -> viewSwitcher.page == 2
            7 -> viewSwitcher.page == 7
            6 -> viewSwitcher.page == 6
            else -> false
        }
    }

    override fun onCreate() {
        // Resets the switcher, opens the games page, and inflates the configured top bar layout
        // directly into R.id.top_bar_holder.
        viewSwitcher.onCreate()
        viewSwitcher.setPage(activity, 0)
        val topBarHolder = activity.findViewById<ViewGroup>(R.id.top_bar_holder)
        LayoutInflater.from(activity).inflate(TopBarConfiguration.getTopBarLayout(), topBarHolder, true)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        viewSwitcher.onDestroy()
    }

    override fun onPause() {
        viewSwitcher.onPause()
        // The top bar collapses only if the pause lasts pauseDelayMillis, because onResume removes
        // this pending callback.
        handler.postDelayed({
            topBar?.minimize()
        }, pauseDelayMillis)
    }

    override fun onResume() {
        viewSwitcher.onResume()
        handler.removeCallbacksAndMessages(null)
    }

    override fun refreshTabs(activity: MainActivity) {
        val chatTab = activity.findViewById<ConstraintLayout>(R.id.chat_feed_tab)
        val chatImage = chatTab.findViewById<ImageView>(R.id.image)
        // The chat icon is set with getChatButton(true) whenever the chat page is not current,
        // which is the argument getTabIconDimAttr uses.
        chatImage.setImageResource(activity.getResourceId(MainActivity.getChatButton(viewSwitcher.page != 5)))
    }

    override fun setUpActionBar(activity: MainActivity) {
        topBar = activity.findViewById(R.id.top_container)
        topBar?.setUpTopBar(activity)
        setUpTab(activity, R.string.tab_games, 0)
        setUpTab(activity, R.string.tab_search, 9)
        setUpTab(activity, R.string.tab_shop, 2)
        setUpTab(activity, R.string.tab_chat, 5)
        setUpTab(activity, R.string.tab_bonus, 7)
        setUpTab(activity, R.string.tab_profile, 6)
        // A previous page of -1 has no tab, so this only highlights the games tab, matching the
        // page that onCreate opens.
        updateTabSelection(activity, -1, 0)
    }

    override fun setUpTabs(activity: MainActivity) {
        val tabLayout = activity.findViewById<ConstraintLayout>(R.id.tabs_container)
        // Chains the tabs first, then re-sets the chat icon for the current page.
        createTabConstraints(tabLayout).applyTo(tabLayout)
        refreshTabs(activity)
    }

    override fun updateBonus() {
        viewSwitcher.updateBonus()
    }

    fun updateContest(activity: MainActivity) {
        topBar?.setUpContestItem(activity)
    }

    override fun updateGames() {
        viewSwitcher.updateGames()
    }

    override fun updateUser(activity: MainActivity, user: User) {
        topBar?.updateButtonTexts(activity, user)
        val manager = ContestManager
        // The contest item in the top bar is refreshed when the fetch completes. The contest
        // dialog check below runs right away, without waiting for that fetch.
        manager.fetchContests(activity, {_, _ ->
            updateContest(activity)
        }, null)
        val dialog = manager.getContestDialog(activity)
        // A non-empty id opens ContestCompleteActivity for that contest, sliding in from the
        // bottom.
        if (dialog.isNotEmpty()) {
            val intent = Intent(activity, ContestCompleteActivity::class.java)
            intent.putExtra("contest_id", dialog)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }

    companion object {

        private val pauseDelayMillis = secondsInMillis(3)

        /**
         * Companion fields hold one value per process, shared by every instance of this helper, so
         * they outlive any single activity.
         */
        var gamesScrollState: Parcelable? = null
        var chatScrollState: Parcelable? = null
        var bonusScrollState: Parcelable? = null
        var kpScrollState: Parcelable? = null
        var rewardsScrollState: Parcelable? = null

    }
}
