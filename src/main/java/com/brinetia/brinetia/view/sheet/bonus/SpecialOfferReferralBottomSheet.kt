/*
 * Shows a time-limited referral offer: InviteViewModel supplies a share link and a referral boost,
 * and these fill the title, description, copy field and countdown. onViewCreated looks up the
 * views and registers the observers. onResume then calls removeLoad on the invite button and
 * requests a fresh link, so the link observer re-attaches the copy and share clicks on every
 * resume. The sheet dismisses itself when there is no local user, when the boost is null, or when
 * the countdown ends, and onDestroy cancels any running timer.
 */
package com.brinetia.brinetia.view.sheet.bonus

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.sheet.abstracts.GenericBottomSheet
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel

class SpecialOfferReferralBottomSheet : GenericBottomSheet() {

    companion object {
        /**
         * The arguments bundle is left empty; nothing in this sheet reads from it.
         */
        fun createInstance(): SpecialOfferReferralBottomSheet {
            val fragment = SpecialOfferReferralBottomSheet()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment through viewModels(), so the link and boost live only as long as the
     * sheet.
     */
    private val inviteViewModel: InviteViewModel by viewModels()

    /**
     * Nullable so that both onDestroy and each newly observed boost can cancel the countdown that
     * is running.
     */
    private var inviteTimer: CountDownTimer? = null
    /**
     * Assigned in onViewCreated, which runs before onResume, so it is always set by the time
     * onResume uses it.
     */
    private lateinit var inviteButton: PressableButton

    override fun getLayout() = R.layout.bottom_sheet_special_offer_referral

    override val layoutRootId = R.id.invite_view

    override fun onDestroy() {
        super.onDestroy()
        inviteTimer?.cancel()
        inviteTimer = null
    }

    override fun onResume() {
        super.onResume()
        inviteButton.removeLoad(true)
        inviteViewModel.generateMistlink(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inviteButton = view.findViewById(R.id.inviteButton)

        // With no local user, the sheet closes before any observer is registered, because the
        // title and description both need that user.
        val localUser = UserManager.localUser() ?: run {
            dismiss()

            return
        }

        view.findViewById<TextView>(R.id.howInvitesWork).apply {
            setOnClickListener(inviteViewModel.getLaunchExplanationClickListener("HOW_INVITES_WORKS_SHEET"))
        }

        val copyButton: View? = view.findViewById(R.id.copyButton)
        val copyCode = view.findViewById<TextView>(R.id.copyCode)

        // The copy and share clicks are attached only once a link arrives, so neither button
        // responds before then; copyButton may be absent from the layout.
        inviteViewModel.mistlink.observe(this) {
            if (copyButton != null) {
                copyButton.setOnClickListener(inviteViewModel.getUrlCopyClickListener("INVITE_CODE_COPIED_SHEET"))
            }
            inviteButton.setOnClickListener(inviteViewModel.getLaunchShareClickListener("INVITE_FRIENDS_BUTTONS_SHEET"))
            copyCode.text = it
        }

        val timeLeftText = view.findViewById<TextView>(R.id.ends_in)
        val inviteTitle = view.findViewById<BrinetiaTextView>(R.id.inviteTitle)
        val inviteDescription = view.findViewById<TextView>(R.id.inviteDescription)

        inviteViewModel.referralBoost.observe(this) {
            // A null boost means there is no offer to show, so the sheet closes instead of
            // rendering empty text.
            if (it == null) {
                dismiss()

                return@observe
            } else {
                val context: Context = view.context

                inviteTitle.apply {
                    text = InviteViewModel.getInviteSpecialTitleText(context, localUser, it, widthDp = 16, heightDp = 18)
                }

                inviteDescription.apply {
                    text = inviteViewModel.getInviteDescription(context, localUser, it)
                }

                // Each new boost replaces the previous timer, so only one countdown runs at a
                // time. It may end while the app is in the background, after the state is saved.
                inviteTimer?.cancel()
                inviteTimer = InviteViewModel.getInviteSpecialTimer(timeLeftText, it) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
