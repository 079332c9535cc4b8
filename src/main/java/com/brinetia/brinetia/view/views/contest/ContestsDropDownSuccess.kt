/*
 * Runs after contests load in the drop-down: it logs the success event, refreshes the contest
 * view, hides the loader if there is one, and then fires the view's optional onContestsFetched
 * callback.
 */
package com.brinetia.brinetia.view.views.contest

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import kotlin.Function2
import com.brinetia.brinetia.model.models.contest.Contest
import unnamed.LambdaBase

internal class ContestsDropDownSuccess(private val contestsView: ContestsView) : LambdaBase<Unit>(2), Function2<Contest?, Contest?, Unit> {

    override fun invoke(prev: Contest?, cur: Contest?) {
        Analytics.logEvent("CONTESTS_DROP_DOWN_SUCCESS", contestsView.context)
        contestsView.refreshContest()
        contestsView.loader?.hide()
        contestsView.onContestsFetched?.invoke()
    }
}
