/*
 * Reports the local user's gems as the balance, falling back to 0 when there is no local user, so
 * callers always get an Int.
 */
package com.brinetia.brinetia.viewModel.implementation.user

import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.viewModel.interfaces.user.Balance

object BalanceGemsImpl : Balance {

    override val balance: Int
        get() = UserManager.localUser()?.gems ?: 0

}
