/*
 * Hosts the game-detail pages in a swipeable pager that stops intercepting touches while the
 * tutorial should be shown. setupViewPager gives one shared argument bundle to three fragments
 * owned by the pager, registers them with a new adapter in a fixed order, and installs a single
 * page listener. That listener pauses or starts the first page, consumes a stored badge-unlock
 * flag, hides the keyboard away from the chat page, logs the page change and shows pending
 * dialogs. The adapter labels each tab with an icon instead of text.
 */
package com.brinetia.brinetia.gamedetails.gameviews

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.badges.BadgeManager
import com.brinetia.brinetia.dialogs.DialogManager
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.gameinfo.GameDetailsFragment
import com.brinetia.brinetia.gamedetails.gameleaderboard.GameLeaderboardFragment
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomfragment.GameRoomsFragment
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager

import java.util.ArrayList

class GameDetailsViewPager : ViewPager {
    /**
     * Only the attribute-taking constructor exists, so the pager can only be created with an
     * AttributeSet, as when it is inflated from a layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves touch events to the child views, so the user cannot swipe between
        // pages while the tutorial overlay should be shown.
        return if (context.let { TutorialOverlay.shouldShowTutorial(it) }) {
            false
        } else super.onInterceptTouchEvent(event)
    }

    /**
     * The fragments are created once per pager and reused by each setupViewPager call.
     */
    val gameLeaderboardFragment = GameLeaderboardFragment()
    val gameRoomsFragment = GameRoomsFragment()
    val gameDetailsFragment = GameDetailsFragment()
    fun setupViewPager(
        manager: FragmentManager,
        game: Game?,
        listId: String,
        fromNotif: String?,
        fromTimeTrackFail: Boolean,
        activity: Activity
    ): ViewPagerAdapter {
        val u = UserManager.localUser()
        val uid = u?.uid ?: ""
        // With three pages, a limit of 2 keeps every page alive whichever one is selected, so no
        // fragment is torn down by swiping.
        offscreenPageLimit = 2
        val adapter = ViewPagerAdapter(manager)
        val args = Bundle()
        args.putSerializable("com.brinetia.brinetia.GAME_DETAILS", game)
        args.putSerializable("from_unlock_notif", fromNotif)
        args.putSerializable("GAME_LIST_ARG", listId)
        args.putSerializable("from_tt_fail", fromTimeTrackFail)
        // All three fragments receive the same Bundle instance, so a change one fragment makes to
        // its arguments is seen by the others.
        gameDetailsFragment.arguments = args
        gameRoomsFragment.arguments = args
        gameLeaderboardFragment.arguments = args

        //add differnt fragments for each page
        adapter.addFragment(gameDetailsFragment)
        // The add order fixes the page positions. onPageSelected and getPageTitle compare those
        // positions with the GameDetails page constants, so the two must stay in step.
        adapter.addFragment(gameRoomsFragment)
        adapter.addFragment(gameLeaderboardFragment)
        // Removing earlier listeners stops repeated setup calls from stacking listeners that would
        // each run the page logic again.
        clearOnPageChangeListeners()
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Selecting any other page pauses the details fragment, and returning to the
                // details page starts it again.
                if (position != GameDetails.DETAILS_PAGE) gameDetailsFragment.pagePause() else {
                    gameDetailsFragment.pageStart()
                    if (game != null) {
                        if (BadgeManager.needsUpdating(game.packageNumber) && FeatureManager.checkEnabled(
                                "badge"
                            )
                        ) {
                            // The key is per user and per game. For example, uid "u1" with package
                            // number 42 gives "u142-BU". A stored "true" is removed once applied,
                            // so the unlock runs only once, while updateBadges runs every time
                            // badges need updating.
                            val badgesUnlocked = uid + game.packageNumber + "-BU"
                            if (PrefUtils.getFromPrefs(
                                    badgesUnlocked,
                                    ""
                                ) == "true"
                            ) {
                                PrefUtils.removeFromPrefs(badgesUnlocked)
                                game.badgesUnlocked = true
                                game.badgesStatus = Game.BADGES_UNLOCKED
                                GameManager.getInstance().updateKeepPlayingList(game, false)
                            }
                            gameDetailsFragment.updateBadges()
                        }
                    }
                }
                // The keyboard is hidden on every page except chat. Arriving on chat refreshes the
                // host's tabs when the context is a GameDetails.
                if (position != GameDetails.CHAT_PAGE) {
                    val imm =
                        context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                } else {
                    (context as? GameDetails)?.refreshTabs()
                }
                val bundle = Bundle()
                bundle.putInt("PAGE", position)
                Analytics.logEvent("GAME_DETAILS_PAGE_CHANGE", bundle)
                // Runs on every page selection, after the analytics event has been logged.
                DialogManager.showDialogs(activity)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        return adapter
    }

    inner class ViewPagerAdapter constructor(manager: FragmentManager) : FragmentPagerAdapter(
        manager
    ) {
        /**
         * A fragment's index in this list is its page position.
         */
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        internal fun addFragment(fragment: Fragment): Boolean {
            return mFragmentList.add(fragment)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        /**
         * Tabs show only an icon, made by inserting a drawable at index 0 of a four-space string.
         */
        override fun getPageTitle(position: Int): CharSequence {
            val icon: Int

            icon = if (position == GameDetails.DETAILS_PAGE) {
                R.attr.icon_lines
            } else if (position == GameDetails.LEADERBOARD_PAGE) {
                R.attr.icon_trophy
            } else if (position == GameDetails.CHAT_PAGE) {
                // The chat tab takes its icon from the current chat room manager when one exists,
                // and otherwise uses the plain chat icon. A position that matches no page constant
                // passes 0 to createDrawable.
                val manager = UltraRoomManager.currentGameChatRoomManager
                if (manager != null) {
                    manager.getChatButton(GameDetails.DETAILS_PAGE)
                }else{
                    R.attr.icon_chat
                }
            } else{
                0
            }

            return StringHelper.insertDrawable("    ", context.createDrawable(icon), 0)
        }
    }
}
