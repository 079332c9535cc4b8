/*
 * Loads the mixlist after preparing AppKoin, then refreshes the current tab when mainViewModel is
 * non-null.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.mixlist.AppKoin

internal suspend fun refreshMixlist(activity: MainActivity) {
    AppKoin.prepare()
    AppKoin.loadMixlist()
    activity.mainViewModel?.refreshCurrentTab()
}
