/*
 * Shows a reward price in gems. It first runs the interface's default showPrice, then gives the
 * price holder and the balance holder a gem icon sized 20 by 20. When the context is an Activity,
 * it also refreshes the currency view.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.custom

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.viewModel.interfaces.reward.Price

object PriceGemsImpl : Price {
    override fun showPrice(
        context: Context,
        localUser: User,
        price: Int,
        priceHolder: ViewGroup,
        balanceHolder: ViewGroup
    ) {
        // The default runs first, so the icon and size set below are applied after anything it
        // does.
        super.showPrice(context, localUser, price, priceHolder, balanceHolder)
        balanceHolder.findViewById<ImageView>(R.id.units_logo).apply {
            setImageDrawable(context.createDrawable(R.drawable.icon_loyalty_gems))
            layoutParams.apply {
                height = ScreenUtils.getPixels(context, 20)
                width = ScreenUtils.getPixels(context, 20)
            }

            // The layout params are changed in place rather than set again, so a new layout pass
            // is needed for the new size to show.
            requestLayout()
        }

        priceHolder.findViewById<ImageView>(R.id.units_logo).apply {
            setImageDrawable(context.createDrawable(R.drawable.icon_loyalty_gems))
            layoutParams.apply {
                height = ScreenUtils.getPixels(context, 20)
                width = ScreenUtils.getPixels(context, 20)
            }

            requestLayout()
        }
        
        // updateCurrencyView is only called with an Activity; with any other Context the currency
        // view is not refreshed.
        if (context is Activity) {
            ScreenUtils.updateCurrencyView(context, localUser, true)
        }
    }
}
