package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.viewModel.viewModels.bonus.BonusInviteAction
import unnamed.DebouncedClickListener

internal class SearchQueryHandler(private val activity: UserSearchActivity) : (String) -> Unit {
    /**
     * The query text is unused, and each call replaces the invite button's listener.
     */
    override fun invoke(query: String) {
        val button = activity.inviteButton
        val bvm = activity.actionViewModel.value
        val bonusInviteAction = BonusInviteAction(
            "INVITE_FRIENDS_BUTTON_SEARCH",
            bvm,
            1
        )
        // Taps closer together than 500 are debounced into one invite action.
        button.setOnClickListener(DebouncedClickListener(button, 500, bonusInviteAction))
    }
}
