/*
 * Callback that acts only when the button is loading: it clears the button's busy state, reloads
 * the contest into the details view model and schedules an alarm with the value 7.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.view.View
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.singleton.contest.ContestManager

internal class JoinContestAction(
    private val button: PressableButton,
    private val contest: Contest,

    private val detailsFragment: ContestDetailsFragment,
    private val view: View,
) : () -> Unit {
    override operator fun invoke() {
        if (!button.isLoading) return
        button.setBusy(false)
        // A null id becomes an empty string for the lookup, and a missing contest returns before
        // any alarm is scheduled.
        val joinedContest = ContestManager.getContestById(contest.id ?: "") ?: return
        detailsFragment.viewModel.setContest(joinedContest)
        AlarmReceiver()
        AlarmReceiver.schedule(7, view.context)
    }
}
