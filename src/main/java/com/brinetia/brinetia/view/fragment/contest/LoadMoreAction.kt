/*
 * Paging trigger: unless the fragment is exhausted or already loading, it appends a loading row
 * and requests participants from the adapter's last item time.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.content.Context
import unnamed.LoadingItem
import unnamed.ParticipantsCallback
import unnamed.ParticipantsRequest

internal class LoadMoreAction(
    private val fragment: ParticipantsFragment,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        if (fragment.exhausted || fragment.loading) return
        // Setting the flag before the request keeps repeated calls from starting a second fetch.
        fragment.loading = true
        fragment.adapter.addItem(LoadingItem())
        ParticipantsRequest(context).fetch(
            fragment.viewModel.contestName,
            fragment.adapter.lastItemTime,
            ParticipantsCallback(fragment, context),
        )
    }
}
