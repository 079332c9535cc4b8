/*
 * Extends the MainView lifecycle with activity-level calls for refreshing user data, tabs, bonus
 * and game lists, and for pager navigation.
 */
package com.brinetia.brinetia.main

import com.brinetia.brinetia.user.User

interface MainHelper : MainView {

  val viewPager: MainViewPager?

  fun updateUser(activity: MainActivity, callback: (User) -> Unit)
  fun setUpActionBar(activity: MainActivity)
  fun refreshTabs(activity: MainActivity)

  fun updateBonus()
  fun updateGames()

  fun goToPage(page: Int)
  fun isPage(page: Int): Boolean

}
