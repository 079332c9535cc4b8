/*
 * MainViewModel.refreshUserStatus passes this to LoyaltyStatusManager. On any result, null
 * included, it rebinds top-bar button 5 for the captured user, and it does nothing while the view
 * model has no top bar.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import com.brinetia.brinetia.view.activity.user.MainActivity
import kotlin.jvm.internal.Lambda
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.model.models.user.User

/**
 * Callback for loyalty status fetch.
 */
internal class LoyaltyStatusCallback(
    private val viewModel: MainViewModel,
    private val activity: MainActivity,
    private val localUser: User,
) : Lambda<Unit>(1), Function1<LoyaltyStatus?, Unit> {

    override fun invoke(container: LoyaltyStatus?) {
        viewModel.topBar?.bindButton(
            5,
            localUser,
            activity,
        )
    }
}
