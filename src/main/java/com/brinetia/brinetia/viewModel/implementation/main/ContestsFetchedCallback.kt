/*
 * When contests are fetched, rebuilds the top-bar contest item. Both contests passed in are
 * ignored, and a null topBar skips the update.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.model.models.contest.Contest
import kotlin.jvm.internal.Lambda

internal class ContestsFetchedCallback(
    private val viewModel: MainViewModel,
    private val activity: MainActivity,
) : Lambda<Unit>(2), Function2<Contest?, Contest?, Unit> {
    override fun invoke(latest: Contest?, current: Contest?) {
        viewModel.topBar?.setUpContestItem(activity)
    }
}
