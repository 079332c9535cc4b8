package com.brinetia.brinetia.viewModel.viewModels.bonus

import android.content.Context
import com.brinetia.brinetia.model.factory.bonus.InviteLinkProvider

/**
 * Suspends until the invite link is generated, then posts it to inviteLink, where
 * OpenProfileAction and CopyInviteCodeAction read it.
 */
internal suspend fun loadInviteLink(
        viewModel: BonusViewModel,
        context: Context
) {
    viewModel.inviteLink.post(InviteLinkProvider(context).generateInviteLink())
}
