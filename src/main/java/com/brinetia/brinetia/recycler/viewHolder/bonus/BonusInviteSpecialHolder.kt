/*
 * Binds a referral-boost invite card and runs its countdown. onBind(referralBoost) sets the title
 * from the local user and the boost, then keeps the timer that InviteViewModel builds into
 * inviteTimer, passing the callback along. The parameterless onBind cancels any running timer, so
 * a reused holder doesn't keep an old countdown. Tapping the card logs an analytics event and
 * shows the special-offer referral sheet. Touches on the root view set the recycler's scrollType
 * to 1.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.view.sheet.bonus.SpecialOfferReferralBottomSheet
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class BonusInviteSpecialHolder(val view: View, val callback: () -> Unit) : SimpleViewHolder<Any>(view), Listception, Timer {

    private val inviteTimer: TextView = view.findViewById(R.id.ends_in)
    /**
     * Null until onBind(referralBoost) finds a local user, and reset to null by cancelTimer.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        view.findViewById<View>(R.id.inviteCard).setOnClickListener { onClick(it) }
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        // Dropping the reference makes later cancels hit the null-safe call and do nothing.
        countDownTimer = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        view.setOnTouchListener { _, _ ->
            recyclerView.scrollType = 1
            // Returning false leaves the event unconsumed, so normal touch handling goes on.
            false
        }
    }

    override fun onBind() {
        super.onBind()
        // Stops the previous countdown before the holder is rebound with new data.
        cancelTimer()
    }

    override fun onClick(v: View?) {
        // The event is logged and the sheet shown only for an AppCompatActivity context; a null
        // view or any other context does nothing.
        when(val activity = v?.context) {
            is AppCompatActivity -> {
                Analytics.logEvent("INVITE_SPECIAL_BONUS", activity)
                SpecialOfferReferralBottomSheet.createInstance().show(activity)
            }
        }
    }

    fun onBind(referralBoost: ReferralBoost) {
        // With no local user, neither the title nor the timer is touched.
        UserManager.localUser()?.let { user ->
            view.findViewById<TextView>(R.id.inviteTitle).setText(InviteViewModel.getInviteSpecialTitleText(view.context, user, referralBoost, 13, 14))
            // Call onBind() first, so an earlier timer is cancelled before this assignment
            // replaces it.
            countDownTimer = InviteViewModel.getInviteSpecialTimer(inviteTimer, referralBoost, callback)
        }
    }

}
