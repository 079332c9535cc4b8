/*
 * Shows loading on the button when invoked, logs an analytics event, and opens a share screen for
 * the view model's mistlink.
 */
package com.brinetia.brinetia.viewModel.viewModels.bonus

import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel

/**
 * Used as a no-argument callback. The referrerCode parameter is the analytics event name.
 */
internal class OpenProfileAction(
        private val view: View,
        private val viewModel: InviteViewModel,
        private val referrerCode: String
) : () -> Unit {
    override fun invoke() {
        (view as? PressableButton)?.startLoading()

        //log event
        val eventDetails = Bundle().apply {
            putInt("referrerUnits", InviteViewModel.getReferrerUnits())
        }
        Analytics.logEvent(referrerCode, eventDetails, view.context)
        //send user to share screen
        viewModel.mistlink.value?.let {
            val shareIntent = GameLaunchIntents.createShareIntent(view.context, it)
            view.context.startActivity(shareIntent)
        }
    }
}
