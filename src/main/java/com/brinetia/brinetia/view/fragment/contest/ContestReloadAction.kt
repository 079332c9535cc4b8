/*
 * Callback that acts only when the button is loading: it clears the button's busy state, then
 * reloads the contest into the details view model by the view model's contest name.
 */
package com.brinetia.brinetia.view.fragment.contest

import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.contest.ContestManager

internal class ContestReloadAction(
    private val button: PressableButton,
    private val detailsFragment: ContestDetailsFragment,

    ) : () -> Unit {
    override operator fun invoke() {
        if (!button.isLoading) return
        button.setBusy(false)
        // An unknown contest name leaves the view model unchanged.
        val contest = ContestManager.getContestById(detailsFragment.viewModel.contestName) ?: return
        detailsFragment.viewModel.setContest(contest)
    }
}
