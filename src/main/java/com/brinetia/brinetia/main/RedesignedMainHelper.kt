/*
 * Runs the bottom tab bar and top bar of MainActivity's main screen and hands the page content to
 * a MainViewSwitcher. setUpActionBar wires each tab's click to goToPage. goToPage restyles the old
 * and new tabs through switchTab, giving the old one a dim icon and half-alpha title and the new
 * one a full icon and opaque title, and then asks the switcher to show the page. goBack follows
 * the same path using the switcher's last page. A Handler minimizes the top bar a few seconds
 * after onPause, and onResume and onDestroy cancel that pending call.
 */
package com.brinetia.brinetia.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.badges.GameBadgesManager
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.contests.ContestCompleteActivity
import com.brinetia.brinetia.contests.ContestManager
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.profile.ProfileView
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.utils.FeatureManager

class RedesignedMainHelper (private val activity: MainActivity): MainHelper {

    private var mTopBar: RedesignedTopBar? = null
    private val mViewSwitcher: MainViewSwitcher = MainViewSwitcher()
    private val mHandler = Handler()

    /**
     * Kept in the companion, so one set of scroll states is shared by every helper instance within
     * the process.
     */
    companion object {
        var gamesScrollState: Parcelable? = null
        var kpScrollState: Parcelable? = null
        var rewardsScrollState: Parcelable? = null
        var chatScrollState: Parcelable? = null
        var bonusScrollState: Parcelable? = null

        private const val HALF_ALPHA = 0.5f
        // Milliseconds for postDelayed, so the top bar minimizes 3 seconds after a pause.
        private const val MINIMIZE_WAIT = 3000L
    }

    init {
        mViewSwitcher.onCreate()
    }

    /**
     * This helper uses no pager, so MainHelper callers always get null.
     */
    override val viewPager: MainViewPager? get() {
        return null
    }

    /**
     * Page numbers map to tabs as 0 games, 2 shop, 3 and 7 bonus, 5 chat and 6 profile; any other
     * page yields 0; chat passes true where the dim icon is wanted.
     */
    @AttrRes private fun getDimIcon(page: Int): Int =
        when (page) {
            0 -> R.attr.icon_games_dim
            2 -> R.attr.icon_shop_dim
            3, 7 -> R.attr.icon_bonus_dim
            5 -> MainActivity.getChatButton(true)
            6 -> R.attr.icon_profile_dim
            else -> 0
        }

    @AttrRes private fun getIcon(page: Int): Int =
        when (page) {
            0 -> R.attr.icon_games
            2 -> R.attr.icon_shop
            3, 7 -> R.attr.icon_bonus
            5 -> MainActivity.getChatButton()
            6 -> R.attr.icon_profile
            else -> 0
        }

    /**
     * Pages 3 and 7 share the bonus button view; pages without a tab give null, and callers skip
     * them.
     */
    private fun getTabView(activity: MainActivity, page: Int): ConstraintLayout? = when (page) {
        0 -> activity.findViewById(R.id.games_button)
        2 -> activity.findViewById(R.id.shop_button)
        3 -> activity.findViewById(R.id.bonus_button)
        5 -> activity.findViewById(R.id.chat_feed_button)
        6 -> activity.findViewById(R.id.profile_button)
        7 -> activity.findViewById(R.id.bonus_button)
        else -> null
    }

    /**
     * Every tab starts unselected, with a half-alpha title and dim icon, until switchTab
     * highlights one.
     */
    private fun setUpTab(activity: MainActivity, @StringRes stringId: Int, page: Int) {
        val tabView = getTabView(activity, page)

        if (tabView != null) {
            val shrink = tabView.findViewById<ConstraintLayout>(R.id.shrink)
            val title = tabView.findViewById<TextView>(R.id.title)
            val image = tabView.findViewById<ImageView>(R.id.image)

            // The listener sits on the inner shrink view and logs the page number before
            // navigating.
            shrink.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("PAGE", page)
                Analytics.logEvent("REDESIGN_TAB_CLICK", bundle)
                goToPage(page)
            }

            title.text = tabView.context.getString(stringId)
            title.alpha = HALF_ALPHA
            // Auto-sizes the title between 5 and 14 in steps of 1, using unit 1, which is dip.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 5, 14, 1, 1)
            image.setImageResource(activity.getResourceId(getDimIcon(page)))
        }
    }

    private fun switchTab(activity: MainActivity, lastPage: Int, nextPage: Int) {
        // Re-selecting the current tab changes nothing and, for chat, skips the chat check that
        // leaving the chat tab triggers.
        if (lastPage == nextPage) {
            return
        }

        // lastPage may be -1 from setUpActionBar, so lastView and its children are null and the
        // null-safe calls leave no old tab to dim.
        val lastView = getTabView(activity, lastPage)
        val nextView = getTabView(activity, nextPage)
        val lastImage = lastView?.findViewById<ImageView>(R.id.image)
        val nextImage = nextView?.findViewById<ImageView>(R.id.image)
        val lastTitle = lastView?.findViewById<TextView>(R.id.title)
        val nextTitle = nextView?.findViewById<TextView>(R.id.title)

        if (lastPage == 5) {
            ChatFeedManager.updateChatCheck()
        }

        lastImage?.setImageResource(activity.getResourceId(getDimIcon(lastPage)))
        nextImage?.setImageResource(activity.getResourceId(getIcon(nextPage)))
        lastTitle?.alpha = HALF_ALPHA
        nextTitle?.alpha = 1f
    }

    override fun goToPage(page: Int) {
        // switchTab reads the switcher's current page as the old tab, so it must run before
        // setPage; reversed, both pages would match and the early return would skip restyling.
        switchTab(activity, mViewSwitcher.page, page)
        mViewSwitcher.setPage(activity, page)
    }

    /**
     * Same restyle-then-switch order as goToPage, with two extra flags passed to setPage.
     */
    fun goToPageAtTop(page: Int) {
        switchTab(activity, mViewSwitcher.page, page)
        mViewSwitcher.setPage(activity, page, false, true)
    }

    fun forceDropDown(buttonType: Int) {
        // Does nothing until setUpActionBar has found the top bar.
        mTopBar?.clickButton(buttonType)
    }

    override fun isPage(page: Int): Boolean {
        return when (page) {
            0 -> mViewSwitcher.page == 0
            2 -> mViewSwitcher.page == 2
            // goToPage stores the tab page number in the switcher, so each tab compares against
            // its own number. Tab 3 has no switcher page here, so it always reports false.
            5 -> mViewSwitcher.page == 5
            6 -> mViewSwitcher.page == 6
            7 -> mViewSwitcher.page == 7
            else -> false
        }
    }

    val page: Int get() {
        return mViewSwitcher.page
    }

    /**
     * The top bar is looked up here as top_container after onCreate has inflated the top bar
     * layout into its holder.
     */
    override fun setUpActionBar (activity: MainActivity) {
        mTopBar = activity.findViewById(R.id.top_container)
        mTopBar?.setUpTopBar(activity)

        setUpTab(activity, R.string.tab_games, 0)
        setUpTab(activity, R.string.tab_chat, 5)
        setUpTab(activity, R.string.tab_shop, 2)
        // The bonus tab is wired to page 7, so its click never selects page 3 even though both
        // share the view.
        setUpTab(activity, R.string.tab_bonus, 7)
        setUpTab(activity, R.string.tab_profile, 6)

        // With -1 as the old page, this only highlights the games tab, matching the page 0 that
        // onCreate sets.
        switchTab(activity, -1, 0)
    }

    /**
     * Only the chat icon is refreshed: it shows dim unless page 5 is current.
     */
    override fun refreshTabs(activity: MainActivity) {
        val chatButton = activity.findViewById<ConstraintLayout>(R.id.chat_feed_button)
            .findViewById<ImageView>(R.id.image)

        chatButton.setImageResource(
            activity.getResourceId(
                MainActivity.getChatButton(mViewSwitcher.page != 5)
            )
        )
    }

    fun refreshTabCounts(activity: MainActivity) {
        val user = UserManager.localUser()

        // Without a local user, no counts are refreshed.
        if (user != null) {
            val streak = UserBadgeManager.getCurrentStreak(user, false)

            // Daily play is refetched when the top bar is missing, the shown streak differs from
            // the current one, or the badge manager reports that it needs updating or that a
            // streak was restored.
            if (mTopBar == null || streak != mTopBar?.currentDailyPlayStreak
                || UserBadgeManager.needsUpdating() || UserBadgeManager.streakRestored()
            ) {
                UserBadgeManager.getDailyPlay(
                    activity,
                    { mTopBar?.setUpDailyPlayItem(activity, user)
                        // The buy-back prompt shows only after a successful fetch and only when
                        // the feature flag is on; a null top bar still lets it show.
                        if (FeatureManager.checkEnabled("daily_play_restore")) {
                            UserBadgeManager.showDailyPlayBuyBack(activity)
                        }
                    },
                    null
                )
            }

            if (GameBadgesManager.needsUpdating(user)) {
                GameBadgesManager.getUserBadgeCount(
                    activity,
                    user,
                    { mTopBar?.setUpBadgesItem(activity, user) },
                    null
                )
            }
        }
    }

    override fun updateUser(activity: MainActivity, callback: (User) -> Unit) {
        mTopBar?.updateButtonTexts(activity, callback)

        // Success refreshes the contest item; failure passes null, so nothing is handled.
        ContestManager.fetchContests(
            activity,
            { _, _ -> updateContest (activity) },
            null
        )

        // This check runs right after the fetch call rather than in its callback, and a non-empty
        // contest id opens the completion screen sliding up from the bottom.
        val contestDialog = ContestManager.getContestDialog(activity)
            if (contestDialog.isNotEmpty()) {
                val intent = Intent(activity, ContestCompleteActivity::class.java)
                intent.putExtra("contest_id", contestDialog)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
    }

    override fun updateBonus() {
        mViewSwitcher.updateBonus()
    }

    override fun updateGames() {
        mViewSwitcher.updateGames()
    }

    fun updateContest (activity: MainActivity) {
        mTopBar?.setUpContestItem(activity)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback, so a queued minimize cannot run after the
        // screen is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        mViewSwitcher.onDestroy()
    }

    override fun onPause() {
        mViewSwitcher.onPause()
        // onResume removes this callback, so the top bar only minimizes if the pause lasts the
        // full wait.
        mHandler.postDelayed({
            mTopBar?.minimize()
        }, MINIMIZE_WAIT)
    }

    override fun onResume() {
        mViewSwitcher.onResume()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onCreate() {
        mViewSwitcher.onCreate()
        mViewSwitcher.setPage(activity, 0)
        val holder = activity.findViewById<ViewGroup>(R.id.top_bar_holder)
        // The final true attaches the inflated top bar to the holder.
        LayoutInflater.from(activity).inflate(TopBarConfiguration.topBarLayout, holder, true)
    }

    fun goBack(): Boolean {
        // Back first collapses the top bar; when minimize reports a change, the press is consumed.
        if (mTopBar != null && mTopBar!!.minimize()) {
            return true
        } else if (mViewSwitcher.lastPage >= 0) {
            // Tabs are restyled before the switcher moves back, for the same reason as in
            // goToPage; false lets the caller handle back when there is no last page.
            switchTab(activity, mViewSwitcher.page, mViewSwitcher.lastPage)
            return mViewSwitcher.goBack(activity)
        }
        return false
    }

    fun getActivity(): MainActivity {
        return activity
    }

    fun addFollower() {
        (mViewSwitcher.currentView as? ProfileView)?.addFollower()
    }

    fun updateTopBarButtons(activity: MainActivity) {
        // Refreshes the texts without the user callback that updateUser passes.
        mTopBar?.updateButtonTexts(activity)
    }
}
