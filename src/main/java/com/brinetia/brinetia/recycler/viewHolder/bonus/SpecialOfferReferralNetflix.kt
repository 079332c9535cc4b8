/*
 * Shows the referral boost offer card with its invite title and countdown, and opens the referral
 * bottom sheet when the card is tapped. onBind stops any earlier countdown before it reads the
 * bound offer, so the holder keeps at most one running timer. The callback from the constructor is
 * handed to the timer factory. notifyMainRecycler attaches a touch listener that changes the outer
 * recycler's scroll type whenever the card is touched.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.view.sheet.bonus.SpecialOfferReferralBottomSheet
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel

class SpecialOfferReferralNetflix(
    view: View,
    val callback: () -> Unit,
) : SpecialOfferViewHolder(view), Timer, Listception {

    private var timer: CountDownTimer? = null

    private val inviteCard: View = view.findViewById(R.id.inviteCard)
    private val inviteTitle: BrinetiaTextView = view.findViewById(R.id.inviteTitle)
    private val endsIn: BrinetiaTextView = view.findViewById(R.id.ends_in)

    /**
     * Sets the outer recycler's scrollType to 1 and returns false, so the touch is not consumed
     * and the click listener still receives it.
     */
    private fun lockScrollOnTouch(recycler: SmoothPaginatedRecycler, view: View, event: MotionEvent): Boolean {
        recycler.scrollType = 1
        return false
    }

    private fun onInviteCardClick(holder: SpecialOfferReferralNetflix, view: View) {
        Analytics.logEvent("BOOSTED_INVITE_CARD_CLICK")
        (holder.view.context as? AppCompatActivity)?.let {
            SpecialOfferReferralBottomSheet.createInstance().show(it)
        }
    }

    override fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        view.setOnTouchListener { view, event -> lockScrollOnTouch(recyclerView, view, event) }
    }

    override fun onBind(item: SpecialOffer?) {
        // This runs before any early return, so a recycled card, or one bound to null, never keeps
        // an old countdown.
        cancelTimer()
        item ?: return

        super.onBind(item)

        // If the offer data is not a ReferralBoost or there is no local user, the title and click
        // listener keep whatever an earlier bind set, and the timer stays cancelled.
        val referralBoost = item.specialOfferData as? ReferralBoost ?: return
        val localUser = UserManager.localUser() ?: return

        inviteTitle.text = InviteViewModel.getInviteSpecialTitleText(
            view.context,
            localUser,
            referralBoost,
            13,
            14
        )
        // Keeping the returned timer lets cancelTimer stop it on the next bind.
        timer = InviteViewModel.getInviteSpecialTimer(
            endsIn,
            referralBoost,
            callback
        )

        inviteCard.setOnClickListener { onInviteCardClick(this, it) }
    }
}
