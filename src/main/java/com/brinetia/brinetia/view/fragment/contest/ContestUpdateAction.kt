package com.brinetia.brinetia.view.fragment.contest

import com.brinetia.brinetia.model.models.contest.Contest
import unnamed.ListItem

/**
 * On each contest change, shows the header of type 3: it refreshes the item at index 0 if the
 * header is present, otherwise appends a new one.
 */
internal class ContestUpdateAction(
    private val fragment: ParticipantsFragment
) : (Contest) -> Unit {
    override operator fun invoke(contest: Contest) {
        val adapter = fragment.adapter
        adapter.contest = contest
        val hasHeader = adapter.items.any { it is ListItem.Header && it.type == 3 }
        if (hasHeader) adapter.notifyItemChanged(0)
        else {
            adapter.items.add(ListItem().Header(3))
            adapter.submit(adapter.items.lastIndex)
        }
    }
}
