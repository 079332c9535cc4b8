package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.recycler.adapter.user.UserListAdapter
import unnamed.UserListCallback

internal class UserListLoadAction(private val activity: UserListActivity, private val users: List<*>) : () -> Unit {
    override fun invoke() {
        // loadStarted is set before loading begins so a repeat call cannot start a second load,
        // and an empty list or the last page skips loading.
        if (!activity.loadStarted && users.isNotEmpty() && !activity.isLastPage) {
            activity.loadStarted = true
            // A fresh adapter replaces any previous one, and the chosen loader fills it.
            activity.rv.setAdapter(UserListAdapter())
            val callback = UserListCallback(activity)
            if (activity.isSecondList) {
                activity.userListController.loadSecondList(activity.userId, activity.rv.getAdapter(), callback)
            } else {
                activity.userListController.loadFirstList(activity.userId, activity.rv.getAdapter(), callback)
            }
        }
    }
}
