package com.brinetia.brinetia.viewModel.implementation.main

import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge as BadgeFetchResult
import kotlin.jvm.internal.Lambda
import com.brinetia.common.model.singleton.feature.FeatureManager as RemoteConfig
import com.brinetia.brinetia.model.models.user.User

internal class DailyStreakCallback(
    private val viewModel: MainViewModel,
    private val activity: MainActivity,
    private val localUser: User
) : Lambda<Unit>(1), Function1<BadgeFetchResult?, Unit> {
    /**
     * The result may be null; item 0 is refreshed either way, and a buy-back is offered only when
     * the remote flag is on.
     */
    override fun invoke(p: BadgeFetchResult?) {
        viewModel.topBar?.bindButton(
            0,
            localUser,
            activity
        )

        if (RemoteConfig.checkEnabled(activity, "daily_play_restore")) {
            BadgeManager2.offerBuyBack(activity)
        }
    }
}
