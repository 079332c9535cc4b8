package com.brinetia.brinetia.view.activity.user

import android.view.View
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import org.json.JSONObject
import unnamed.ApiResponse
import unnamed.JsonUtils
import unnamed.ListCallback

/**
 * Fills the user list of a follow screen from one page of results; on error the loader is hidden
 * before the error dialog is shown.
 */
class FollowListCallback(val activity: UserListActivity) : ListCallback() {

    override fun onError(status: Int, errorDomain: String, errorMessage: String) {
        activity.loader?.hide()
        ErrorDialog.Factory.createDefault(activity, errorDomain, errorMessage, status)
    }

    override fun onSuccess(response: ApiResponse) {
        val result: JSONObject = response.body
        // The key read from the body follows the activity's mode: "following" when isFollowing,
        // otherwise "followers".
        val newUsers: ArrayList<User> =
            activity.parseUsers(
                JsonUtils.getList(
                    if (activity.isFollowing)
                        "following"
                    else
                        "followers",
                    result
                )
            ) as ArrayList<User>
        activity.loader?.hide()
        // An empty first page shows the empty-state views instead of touching the adapter, so no
        // load-more action is installed.
        if (newUsers.isEmpty()) {
            if (activity.emptyView != null) {
                activity.emptyView!!.visibility = View.VISIBLE
            }
            if (activity.emptySubView != null) {
                activity.emptySubView!!.visibility = View.VISIBLE
            }
            if (activity.emptyImage != null) {
                activity.emptyImage!!.visibility = View.VISIBLE
            }
        } else {
            // hasMore is set only for a page of 1 to 29 users; a page of exactly 30 leaves it
            // unchanged.
            if (newUsers.size < 30 && newUsers.isNotEmpty()) {
                activity.hasMore = true
            }
            activity.adapter.updateItems(newUsers)
            // The load-more action gets this page's users so the next request can continue from
            // them.
            activity.recycler?.setGetMoreItems(
                UserListLoadAction(
                    activity,
                    newUsers
                )
            )
        }
    }

}
