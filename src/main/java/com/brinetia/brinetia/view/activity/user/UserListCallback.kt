package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import unnamed.JsonUtils

/**
 * Adds one further page of a follow list. A page that adds fewer than 30 new users ends paging and
 * appends the find-friends row; success and failure both clear the loading flag.
 */
internal class UserListCallback(private val activity: UserListActivity) : BrinetiaHttpResponseHandler() {

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        ErrorDialog.Factory.createDefault(activity, errorDomain, errorMessage, errCode)
        activity.loading = false
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        val users = activity.parseUsers(
            JsonUtils.getJsonArray(if (activity.isFollowing) "following" else "followers", response.data)
        )
        if (activity.userAdapter.addUsers(users) < 30) {
            activity.hasMore = true
            activity.userAdapter.addFindFriendsButton()
        }
        activity.loading = false
    }
}
