/*
 * Extends MainView with main-screen control: view pager access and page navigation, bonus and game
 * refreshes, and action bar, tab and user setup that each take the MainActivity to work on.
 */
package com.brinetia.brinetia.viewModel.interfaces.main

import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.viewPager.user.MainViewPager

interface MainHelper : MainView {
    fun getViewPager(): MainViewPager?
    fun goToPage(page: Int)
    fun isPage(page: Int): Boolean
    fun updateBonus()
    fun updateGames()
    fun setUpActionBar(activity: MainActivity)
    fun setUpTabs(activity: MainActivity)
    fun refreshTabs(activity: MainActivity)
    fun updateUser(activity: MainActivity, user: User)
}
