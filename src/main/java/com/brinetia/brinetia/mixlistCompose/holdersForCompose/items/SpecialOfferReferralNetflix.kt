/*
 * Binds the referral-invite card: when the offer carries a ReferralBoost and a local user exists,
 * it sets the invite title and a countdown through InviteViewModel, then makes the card open the
 * referral bottom sheet. It wraps a plain View rather than being a view holder, and it stops its
 * timer at the start of each bind.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.items

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.view.sheet.bonus.SpecialOfferReferralBottomSheet
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel

class SpecialOfferReferralNetflix(view: View) : Timer {
    /**
     * Kept as a property so the click handler can reach the view's context.
     */
    val view: View = view

    private val inviteCardView: View = view.findViewById(R.id.inviteCard)
    private val inviteTitleView: BrinetiaTextView = view.findViewById(R.id.inviteTitle)
    private val endsInView: BrinetiaTextView = view.findViewById(R.id.ends_in)

    private var countDownTimer: CountDownTimer? = null



    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
    /**
     * The view parameter is unused; the sheet is shown only when the context is an
     * AppCompatActivity, and otherwise the click only logs.
     */
    private fun onInviteCardClick(specialOffer: SpecialOfferReferralNetflix, view: View) {
        Analytics.logEvent("BOOSTED_INVITE_CARD_CLICK")
        (specialOffer.view.context as? AppCompatActivity)?.let {
            SpecialOfferReferralBottomSheet.createInstance().show(it)
        }
    }
    fun onBind(item: SpecialOffer?) {

        // Runs before the early returns, so a missing referral or user still stops the previous
        // countdown.
        cancelTimer()

        // Returns when the item is null or its data is not a ReferralBoost.
        val referral = item?.specialOfferData as? ReferralBoost ?: return

        // check if user exists before proceeding
        val user: User = UserManager.localUser() ?: return

        // call common method to format string for invite boost view
        inviteTitleView.text = InviteViewModel.getInviteSpecialTitleText(view.context,
                user, referral, 13, 14)

        // call common method to render timer and return timer object
        countDownTimer = InviteViewModel.getInviteSpecialTimer(endsInView, referral
        ) { }


        // The listener is set only after a complete bind, so an early return leaves any earlier
        // listener in place.
        inviteCardView.setOnClickListener { onInviteCardClick(this, it) }
    }
}
