/*
 * Handles the first participants page. On error it hides the loader and shows the default error
 * dialog. On success it parses the participants array, hides the loader and, if any came back,
 * fills the adapter and enables paging.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.content.Context
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import unnamed.ApiResponse
import unnamed.JsonUtils
import unnamed.ResponseCallback

class ParticipantsLoadCallback(
    private val fragment: ParticipantsFragment,
    private val context: Context,
) : ResponseCallback() {
    override fun onError(errCode: Int, errorDomain: String, errorMessage: String) {
        fragment.loader?.hide()
        ErrorDialog.Factory.createDefault(
            context,
            errorDomain,
            errorMessage,
            errCode,
        )
    }

    override fun onResponse(body: ApiResponse) {
        val participants = body.body
        val parsedParticipants = fragment.parseParticipants(
            JsonUtils.getArray("participants", participants)
        )
        fragment.loader?.hide()
        // An empty first page leaves the adapter untouched and never installs the load-more
        // action, so no further pages are requested.
        if (parsedParticipants.isEmpty()) return
        fragment.adapter.setItems(parsedParticipants)
        // after setting the items, let the recycler request the next page
        fragment.recycler?.setGetMoreItems(LoadMoreAction(fragment, context))
    }
}
