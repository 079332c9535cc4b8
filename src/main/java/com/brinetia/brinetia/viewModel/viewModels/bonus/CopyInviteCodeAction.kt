/*
 * Copies the view model's current mistlink to the clipboard when invoked, logs an analytics event
 * with the referrer units, and shows a short confirmation toast.
 */
package com.brinetia.brinetia.viewModel.viewModels.bonus

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.extension.copyTextToClipboard
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel

/**
 * Used as a no-argument callback. The inviteCode parameter is the analytics event name, not the
 * text that gets copied.
 */
internal class CopyInviteCodeAction(
    private val view: View,
    private val viewModel: InviteViewModel,
    private val inviteCode: String
): () -> Unit {
    override fun invoke() {
        //copy invite link to clipboard
        view.context.copyTextToClipboard("invite code", viewModel.mistlink.value ?: "")
        //log event
        val eventDetails = Bundle().apply {
            putInt("referrerUnits", InviteViewModel.getReferrerUnits())
        }
        Analytics.logEvent(inviteCode, eventDetails, view.context)
        //show feedback to user
        Toast.makeText(view.context,
            view.context.getString(R.string.invite_code_copied),
            Toast.LENGTH_SHORT
        ).show()
    }
}
