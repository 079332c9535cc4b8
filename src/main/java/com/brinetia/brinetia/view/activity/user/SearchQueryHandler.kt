/*
 * Runs for each search query. It takes the view model's share listener tagged
 * INVITE_FRIENDS_BUTTON_SEARCH, wraps it in a ThrottledClickListener with 500L, and sets it on the
 * invite button, replacing any earlier listener.
 */
package com.brinetia.brinetia.view.activity.user

import unnamed.ThrottledClickListener

internal class SearchQueryHandler(private val activity: UserSearchActivity) : (String) -> Unit {
    override fun invoke(query: String) {
        val button = activity.inviteButton
        val bvm = activity.viewModel
        val bonusInviteAction = bvm.getLaunchShareClickListener("INVITE_FRIENDS_BUTTON_SEARCH")
        button.setOnClickListener(ThrottledClickListener(button, 500L, bonusInviteAction))
    }
}
