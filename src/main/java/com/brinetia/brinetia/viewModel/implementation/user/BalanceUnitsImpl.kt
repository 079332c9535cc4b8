/*
 * Reports the local user's credits as the balance, or 0 when no local user is available, so the
 * getter never yields null.
 */
package com.brinetia.brinetia.viewModel.implementation.user

import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.viewModel.interfaces.user.Balance

object BalanceUnitsImpl : Balance {

    override val balance: Int
        get() = UserManager.localUser()?.credits ?: 0
}
