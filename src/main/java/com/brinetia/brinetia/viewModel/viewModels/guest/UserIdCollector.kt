/*
 * Copies each emitted user's firstPlayed value into the GuestViewModel's userIdFlow.
 */
package com.brinetia.brinetia.viewModel.viewModels.guest

import com.brinetia.common.model.models.user.BaseUser
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdCollector(
    private val viewModel: GuestViewModel
) : FlowCollector<BaseUser?> {

    override suspend fun emit(user: BaseUser?) {
        // A null user leaves the previous value unchanged.
        if (user == null) return
        viewModel.userIdFlow.value = user.firstPlayed
    }
}
