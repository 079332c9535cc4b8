/*
 * A ConfirmOrder for profit rewards that replaces only the dialog it shows, using the profit
 * variant from SimpleDialogFactory, and keeps the interface defaults for message, title, button
 * text and the confirm flow.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.profit

import android.app.Activity
import android.content.Context
import com.brinetia.brinetia.model.factory.dialog.SimpleDialogFactory
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.interfaces.reward.ConfirmOrder

class ConfirmOrderProfitImpl(override val reward: Reward) : ConfirmOrder {

    override fun showDialog(activity: Activity, onButtonUp: () -> Unit) {
        // A new factory is made on each call, and onButtonUp is handed on unchanged.
        SimpleDialogFactory().showOrderConfirmDialogProfit(activity, reward, onButtonUp)
    }

    /**
     * This override and the ones below only forward to the interface defaults.
     */
    override fun showConfirmOrder(
        activity: Activity,
        quantityProvider: () -> Int,
        onConfirm: () -> Unit
    ) = super.showConfirmOrder(activity, quantityProvider, onConfirm)

    override fun getMessage(activity: Activity, balance: Float) = super.getMessage(activity, balance)

    override fun getButtonString(context: Context) = super.getButtonString(context)

    override fun getTitle(activity: Activity) = super.getTitle(activity)
}
