/*
 * Sets up and drives the main screen's toolbar, view pager and tabs for MainActivity, and passes
 * screen-level requests on to the pager, its fragments and a custom top bar. The constructor links
 * the toolbar, pager and tabs. setUpActionBar creates the top bar, and mTopBar stays null until it
 * runs, so updateUser's level refresh does nothing before then.
 */
package com.brinetia.brinetia.main

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager

@Suppress("DEPRECATION")
class OldMainHelper(activity: MainActivity): MainHelper {

    private var mTopBar: MainTopBar? = null
    private var mTabLayout: TabLayout? = null
    private var mViewPager: MainViewPager? = null

    init {
        activity.setSupportActionBar(activity.findViewById(R.id.toolbar))
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        mViewPager = activity.findViewById(R.id.viewpager)
        mViewPager?.setUpViewPager(activity.supportFragmentManager, activity)

        mTabLayout = activity.findViewById(
            R.id.tabs
        )
        // The tabs are linked only after the pager is set up, so they are built from its pages.
        mTabLayout?.setupWithViewPager(mViewPager)
    }

    override fun getViewPager(): MainViewPager? {
        return mViewPager
    }

    override fun goToPage(page: Int) {
        val convertedPageInt = MainActivity.getPage(page)
        // A negative converted value means there is no matching position, so the current page
        // stays as it is.
        if (convertedPageInt >= 0) {
            mViewPager?.currentItem = convertedPageInt
        }
    }

    override fun isPage(page: Int): Boolean {
        // Maps page numbers to pager positions: 0, 2 and 4 match themselves, 5 matches position 1
        // and 7 matches position 3. For example, isPage(5) is true while position 1 is showing.
        // Pages 1 and 3, and any other number, always give false.
        return when (page) {
            0 -> { mViewPager?.currentItem == 0 }
            1 -> { false }
            2 -> { mViewPager?.currentItem == 2 }
            3 -> { false }
            4 -> { mViewPager?.currentItem == 4 }
            5 -> { mViewPager?.currentItem == 1 }
            7 -> {  mViewPager?.currentItem == 3 }
            else -> { false }
        }
    }

    override fun onCreate() {
        /* Not Implemented */
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun refreshTabs(activity: MainActivity) {
        val space = "  "

        val leadingDrawable = activity.createDrawable(MainActivity.chatButtonThin)

        // Puts the chat drawable at index 0 of the two-space string, so the tab shows an icon
        // instead of text.
        val spannableString: SpannableStringBuilder = StringHelper.insertDrawable(space, leadingDrawable, 0)


        // If the index is out of range, getTabAt returns null and the tab is left unchanged.
        mTabLayout?.getTabAt(MainActivity.getPage(5))?.text = spannableString
    }

    override fun scrollToTop() {
        super.scrollToTop()
    }

    override fun setUpActionBar(activity: MainActivity) {
        val customActionBar: MainTopBar
        val layoutInflater: LayoutInflater = activity.layoutInflater

        // The content view is passed only so the layout params resolve; attachToRoot is false, so
        // the action bar is what adds the view.
        customActionBar = layoutInflater.inflate(R.layout.actionbar_points, activity.findViewById(android.R.id.content), false) as MainTopBar
        mTopBar = customActionBar

        val layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.MATCH_PARENT)

        // Only the custom-view flag is set, which turns off the other display options such as the
        // title.
        activity.supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        activity.supportActionBar?.setCustomView(customActionBar, layoutParams)

        mTopBar?.setUpTopBar(activity)
    }

    override fun setUseScrollState(useScrollState: Boolean) {
        super.setUseScrollState(useScrollState)
    }

    override fun updateBonus() {
        // Calls the fragment's onResume directly to make it reload its bonus state.
        mViewPager?.bonusUnitsFragment?.onResume()
    }

    override fun updateGames() {
        mViewPager?.gamesFragment?.updateGames()
    }

    override fun updateUser(activity: MainActivity, callback: (User) -> Unit) {
        val user = UserManager.localUser()
        // With no local user, nothing is updated and the callback is never passed on.
        user?.let {
            activity.findViewById<ImageView>(R.id.player_image)?.let { imageView ->
                ImageHelper.displayImageFromUrl(user.avatarUrl, imageView)
            }
            mTopBar?.updateLevel(activity, callback)
        }
    }
}
