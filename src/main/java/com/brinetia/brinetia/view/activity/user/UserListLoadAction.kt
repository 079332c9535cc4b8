package com.brinetia.brinetia.view.activity.user


internal class UserListLoadAction(private val activity: UserListActivity, private val users: List<*>) : () -> Unit {
    override fun invoke() {
        // loading is set before loading begins so a repeat call cannot start a second load,
        // and an empty list or the last page skips loading.
        if (!activity.loading && users.isNotEmpty() && !activity.hasMore) {
            activity.loading = true
            // The next page continues from the oldest follow stamp already listed.
            val callback = UserListCallback(activity)
            if (activity.isFollowing) {
                activity.userRepository.getFollowing(activity.uid, activity.userAdapter.getPagingStamp(), callback)
            } else {
                activity.userRepository.getFollowers(activity.uid, activity.userAdapter.getPagingStamp(), callback)
            }
        }
    }
}
