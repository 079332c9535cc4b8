package com.brinetia.brinetia.view.activity.user

import androidx.lifecycle.ViewModelProvider
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.mixlistCompose.ui.loadMixlist
import kotlinx.coroutines.coroutineScope
import unnamed.StoreProvider

internal suspend fun refreshMixlist(activity: MainActivity) {
    // The load runs before the tab refresh, on the games tab's shared mixlist view model.
    coroutineScope { loadMixlist(activity, ViewModelProvider(StoreProvider(6)).get(MixlistViewModel::class.java)) }
    activity.mainViewModel?.refreshCurrentTab()
}
