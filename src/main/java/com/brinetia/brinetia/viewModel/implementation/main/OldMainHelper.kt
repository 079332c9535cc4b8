/*
 * Wires a MainActivity's toolbar, view pager and tab strip together in the constructor, then lets
 * the activity switch, query and refresh pages through the MainHelper interface. The activity's
 * layout must already hold the toolbar, viewpager and tabs views when the constructor runs. Every
 * later call works on the pager or tab layout stored there. Logical page numbers become pager
 * positions through getPage or the table in isPage.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.activity.user.MainActivity.Companion.getPage
import com.brinetia.brinetia.view.viewPager.user.MainViewPager
import com.brinetia.brinetia.view.views.user.MainTopBar
import com.brinetia.brinetia.viewModel.interfaces.main.MainHelper

class OldMainHelper(activity: MainActivity): MainHelper {

    /**
     * Null when the layout has no viewpager view; the methods then do nothing through their safe
     * calls.
     */
    override var viewPager: MainViewPager? = null
        private set
    private var tabLayout: TabLayout? = null

    init {
        // init toolbar
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // init viewpager
        viewPager = activity.findViewById(R.id.viewpager)
        viewPager?.setUpViewPager(activity.supportFragmentManager, activity)
        // init tablayout
        tabLayout = activity.findViewById<TabLayout>(R.id.tabs)
        // Runs after the pager's adapter is set up, so the tabs are built from that adapter's
        // pages.
        tabLayout?.setupWithViewPager(viewPager)
    }

    override fun onCreate() {}
    override fun setUpTabs(activity: MainActivity) {}

    override fun goToPage(i: Int) {
        val page = getPage(i)
        // A negative result from getPage leaves the current page unchanged.
        if (page >= 0) viewPager?.currentItem = page
    }

    override fun isPage(page: Int): Boolean {
        // Fixed map from logical page ids to pager positions: page 5 is true only while position 1
        // shows, and any unlisted id gives false.
        return when(page){
            0 -> viewPager?.currentItem == 0
            2 -> viewPager?.currentItem == 2
            4 -> viewPager?.currentItem == 4
            5 -> viewPager?.currentItem == 1
            7 -> viewPager?.currentItem == 3
            else -> false
        }
    }

    override fun refreshTabs(activity: MainActivity) {
        val chatIc = createDrawable(activity, MainActivity.chatButtonThin)
        // The tab shows the chat drawable between spaces instead of a text title.
        val chatIcon = StringHelper.insertDrawable("  ", chatIc, 0)
        tabLayout?.getTabAt(getPage(5))
            ?.text = chatIcon
    }

    override fun setUpActionBar(activity: MainActivity) {
        activity.apply {
            val v = layoutInflater.inflate(
                R.layout.actionbar_points,
                findViewById(android.R.id.content),
                false
            ) as MainTopBar
            // Minus one for both sizes means match parent, so the custom view fills the bar.
            val params = ActionBar.LayoutParams(-1, -1)
            supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            supportActionBar?.setCustomView(v, params)
            v.setUpTopBar(this)
        }
    }

    override fun updateBonus() {
        viewPager?.apply {
            bonusUnitsFragment?.onResume()
        }
    }

    override fun updateGames() {
        viewPager?.apply {
            gamesFragment?.updateGames()
        }
    }

    override fun updateUser(activity: MainActivity, user: User) {
        // Uses the local user's avatar, not the user argument, and shows nothing when there is no
        // local user.
        val u = UserManager.localUser()?:return
        activity.findViewById<ImageView>(R.id.player_image)
            ?.apply { ImageHelper.displayImageFromUrl(u.avatarUrl, this) }
    }

}
