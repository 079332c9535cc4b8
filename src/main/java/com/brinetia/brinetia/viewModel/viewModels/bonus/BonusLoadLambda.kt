package com.brinetia.brinetia.viewModel.viewModels.bonus

import android.content.Context
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel

/**
 * Starts generating the invite link; it lands in the view model's mistlink, where
 * OpenProfileAction and CopyInviteCodeAction read it.
 */
internal suspend fun loadInviteLink(
        viewModel: InviteViewModel,
        context: Context
) {
    viewModel.generateMistlink(context)
}
