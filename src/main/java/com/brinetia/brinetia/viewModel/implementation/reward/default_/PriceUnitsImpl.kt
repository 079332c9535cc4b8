/*
 * Price strategy whose showPrice only runs the interface's default.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.default_

import android.content.Context
import android.view.ViewGroup
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.viewModel.interfaces.reward.Price

object PriceUnitsImpl : Price {
    override fun showPrice(
        context: Context,
        user: User,
        price: Int,
        priceHolder: ViewGroup,
        balanceHolder: ViewGroup
    ) {
        // Unlike PriceGemsImpl, this does not change any logo afterwards.
        super.showPrice(context, user, price, priceHolder, balanceHolder)
    }
}
