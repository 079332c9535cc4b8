/*
 * Shows a reward's price: it sizes the price holder for the price, writes the formatted price into
 * its units view and, when the context is an Activity, refreshes the user's units display.
 */
package com.brinetia.brinetia.viewModel.interfaces.reward

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.screen.ScreenUtils as UnitsScreen

interface Price {
    fun showPrice(
        context: Context, localUser: User, price: Int, priceHolder: ViewGroup, balanceHolder: ViewGroup
    ) {
        val unitsView = priceHolder.findViewById<TextView>(R.id.units_view)
        val priceLayoutParams = priceHolder.layoutParams
        // The width is recomputed from the price and the params reassigned so the layout change is
        // applied.
        priceLayoutParams.width = ScreenUtils.getUnitsViewSize(context, price)
        priceHolder.layoutParams = priceLayoutParams

        unitsView.text = Translator.getFormattedNumber(price.toLong())

        (context as? Activity)?.let { UnitsScreen.updateUnitsView(it, localUser) }
    }
}
