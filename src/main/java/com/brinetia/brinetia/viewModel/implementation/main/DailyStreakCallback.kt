/*
 * After badges are fetched, rebinds top-bar button 0 for the captured user and ignores the badge
 * passed in. Then, if the daily_play_restore feature is enabled, it calls
 * BadgeManager2.offerBuyBack; that call runs even when there is no top bar.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import kotlin.jvm.internal.Lambda
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.models.user.User

internal class DailyStreakCallback(
    private val viewModel: MainViewModel,
    private val activity: MainActivity,
    private val localUser: User
) : Lambda<Unit>(1), Function1<DailyPlayBadge?, Unit> {
    override fun invoke(p: DailyPlayBadge?) {
        viewModel.topBar?.bindButton(
            0,
            localUser,
            activity
        )

        if (FeatureManager.checkEnabled(activity, "daily_play_restore")) {
            BadgeManager2.offerBuyBack(activity)
        }
    }
}
