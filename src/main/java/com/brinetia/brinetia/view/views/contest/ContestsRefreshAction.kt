/*
 * Zero-argument action that restarts the countdown for the captured contest inside the captured
 * parent view.
 */
package com.brinetia.brinetia.view.views.contest

import android.view.View
import com.brinetia.brinetia.model.models.contest.Contest
import unnamed.LambdaBase

internal class ContestsRefreshAction(private val contestsView: ContestsView, private val contest: Contest, private val parent: View) : LambdaBase<Unit>(0), () -> Unit {

    override fun invoke() {
        contestsView.startCountdown(parent, contest)
    }
}
