/*
 * Exposes a read-only integer balance for implementers to supply.
 */
package com.brinetia.brinetia.viewModel.interfaces.user

interface Balance {

    val balance: Int

}
