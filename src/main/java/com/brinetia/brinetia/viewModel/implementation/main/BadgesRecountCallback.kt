/*
 * When the badge recount returns, rebinds top-bar button 2 for the user captured at construction.
 * The counts passed in are ignored, and a null topBar makes it a no-op.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import com.brinetia.brinetia.view.activity.user.MainActivity
import kotlin.jvm.internal.Lambda
import com.brinetia.brinetia.model.models.user.User

internal class BadgesRecountCallback(
    private val viewModel: MainViewModel,
    private val activity: MainActivity,
    private val localUser: User
) : Lambda<Unit>(1), Function1<Array<Int>, Unit> {
    override fun invoke(p: Array<Int>) {
        viewModel.topBar?.bindButton(
            2,
            localUser,
            activity,
        )
    }
}
