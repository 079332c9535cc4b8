/*
 * Supplies the text, image, colour and button action of the order-complete screen for one reward;
 * title and subtitle default to fixed string resources, and implementers supply the image, both
 * bodies and the button.
 */
package com.brinetia.brinetia.viewModel.interfaces.orderComplete

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.reward.Reward

interface OrderCompleteLogic {

    val reward: Reward

    fun getSubTitle(context: Context) : String {
        return context.getString(R.string.order_complete_subtitle)
    }

    fun getTitle(context: Context) : String {
        return context.getString(R.string.order_complete_title)
    }

    fun getBackgroundCardColor() : String {
        // An empty lightColor, or a dark theme, falls back to color.
        return if (AppManager.isLightTheme && reward.lightColor.length > 0) reward.lightColor else reward.color
    }

    fun getImageUrl(context: Context) : String

    fun getBody1(context: Context) : CharSequence

    fun getBody2(context: Context) : String

    fun getButtonText(context: Context) : String

    fun onButtonClick(context: Context)
}
