/*
 * Bottom sheet for the invite offer, filled from the mistlink and referralBoost live data in
 * InviteViewModel. onViewCreated binds the views and observers, and onResume clears the button's
 * loading state and asks the view model for a link. When the link arrives it sets the code text
 * and the copy and share listeners. A null boost or a missing local user dismisses the sheet, and
 * a countdown built from each boost closes the sheet when it ends; onDestroy cancels that timer.
 */
package com.brinetia.brinetia.view.sheet.bonus

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.sheet.abstracts.BaseBottomSheet
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel
import androidx.annotation.Keep

@Keep
class InviteSheet: BaseBottomSheet() {
    private var countDownTimer: CountDownTimer? = null
    private val layoutId = R.layout.bottom_sheet_special_offer_referral
    /**
     * Returned as the sheet view id, so animateSheet in the base class resizes this view.
     */
    private val inviteViewId = R.id.invite_view

    private lateinit var inviteButton: PressableButton

    val viewModel: InviteViewModel by viewModels()

    companion object {
        // Always attaches an empty arguments bundle.
        fun create() = InviteSheet()
                .also { fragment -> fragment.arguments = Bundle() }
    }

    override fun getLayout(): Int = layoutId
    override fun getSheetViewId(): Int = inviteViewId

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()

        // inviteButton is assigned before the local-user check in onViewCreated, so it is
        // initialized here even if that check has dismissed the sheet.
        inviteButton.removeLoad(true)
        viewModel.generateMistlink(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inviteButton = view.findViewById(R.id.inviteButton)

        // Without a local user the sheet dismisses itself and no observers are registered.
        val localUser = UserManager.getLocalUser() ?: run { dismiss(); return }

        view.findViewById<TextView>(R.id.howInvitesWork).setOnClickListener(viewModel.getLaunchExplanationClickListener("HOW_INVITES_WORKS_SHEET"))

        val copyButton = view.findViewById<View>(R.id.copyButton)
        val codeText = view.findViewById<TextView>(R.id.copyCode)
        viewModel.mistlink.observe(this) { inviteCode ->
            copyButton?.setOnClickListener(viewModel.getUrlCopyClickListener("INVITE_CODE_COPIED_SHEET"))
            inviteButton.setOnClickListener(viewModel.getLaunchShareClickListener("INVITE_FRIENDS_BUTTONS_SHEET"))

            codeText.text = inviteCode
        }

        val timerText = view.findViewById<TextView>(R.id.ends_in)
        val inviteTitle = view.findViewById<BrinetiaTextView>(R.id.inviteTitle)
        val inviteDescription = view.findViewById<TextView>(R.id.inviteDescription)

        viewModel.referralBoost.observe(this) { referralBoost ->
            referralBoost ?: run {
                dismiss()
                return@observe
            }

            inviteTitle.text = InviteViewModel.getInviteSpecialTitleText(view.context, localUser, referralBoost, widthDp = 16, heightDp = 18)
            inviteDescription.text = viewModel.getInviteDescription(view.context, localUser, referralBoost)

            // Each new boost value replaces the running countdown, so only one timer can call
            // dismiss. It may end while the app is in the background, after the state is saved.
            countDownTimer?.cancel()
            countDownTimer = InviteViewModel.getInviteSpecialTimer(timerText, referralBoost) { dismissAllowingStateLoss() }
        }
    }
}
