/*
 * Handles the server reply for a list of followed or following users and updates the owning
 * UserListActivity with it. On failure it hides the activity's search loader and shows a default
 * error dialog. On success it reads the "following" or "followers" array, depending on
 * activity.isFollowing, and parses it into users. It then either reveals the empty-state views or
 * appends the users to the adapter and gives the list a UserListLoadAction built from them.
 */
package com.brinetia.brinetia.view.activity.user

import android.view.View
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import org.json.JSONObject
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.user.User
import unnamed.JsonUtils
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler

class FollowListCallback(val activity: UserListActivity) : BrinetiaHttpResponseHandler() {

    override fun onFailure(errorDomain: String, errorMessage: String, status: Int) {
        activity.searchLoader?.hide()
        ErrorDialog.Factory.createDefault(activity, errorDomain, errorMessage, status)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        val result: JSONObject = response.data
        val newUsers: ArrayList<User> =
            activity.parseUsers(
                JsonUtils.getJsonArray(
                    if (activity.isFollowing)
                        "following"
                    else
                        "followers",
                    result
                )
            ) as ArrayList<User>
        // The loader is hidden on every successful reply, before either branch, so an empty result
        // does not leave it spinning.
        activity.searchLoader?.hide()
        // With no users, only the three empty-state views change, and the adapter and getMoreItems
        // stay as they were.
        if (newUsers.isEmpty()) {
            if (activity.emptyChatText != null) {
                activity.emptyChatText!!.visibility = View.VISIBLE
            }
            if (activity.friendButton != null) {
                activity.friendButton!!.visibility = View.VISIBLE
            }
            if (activity.emptyChatImage != null) {
                activity.emptyChatImage!!.visibility = View.VISIBLE
            }
        } else {
            // hasMore is set only for 1 to 29 users: 12 users sets it to true, while 30 or more
            // leaves it unchanged.
            if (newUsers.size < 30 && newUsers.isNotEmpty()) {
                activity.hasMore = true
            }
            activity.userAdapter.addUsers(newUsers)
            activity.userList?.getMoreItems =
                UserListLoadAction(
                    activity,
                    newUsers
                )
        }
    }

}
