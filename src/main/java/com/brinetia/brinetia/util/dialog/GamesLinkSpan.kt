/*
 * A link span that sends the tap through an AccessLockController request with the region and terms
 * checks off. The request's callback logs the games-launch event and opens LoyaltyGamesActivity
 * with a slide-from-bottom transition. One bundle, flagged as coming from the gems explain dialog,
 * goes to both the lock request and the analytics event.
 */
package com.brinetia.brinetia.util.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGamesActivity
import com.brinetia.brinetia.view.activity.user.AccessLockController
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class GamesLinkSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(textView: View) {
        val bundle = Bundle()
        bundle.putBoolean("FROM_GEMS_EXPLAIN_DIALOG", true)

        val accessLockController = AccessLockController(textView.context)
        // The returned handler is clicked straight away with the tapped view, so the lock flow
        // starts within this span's own click.
        accessLockController.createLockRequest(
            textView.context,
            bundle,
            checkRegion = false,
            checkTerms = false,
            callback = {
                Analytics.logEvent("LOYALTY_GAMES_LAUNCHED", bundle, context)
                context.startActivity(
                    Intent(context, LoyaltyGamesActivity::class.java)
                )

                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        ).onClick(textView)
    }

    /**
     * Without the super call, neither the underline nor the default link colour is applied, so the
     * text keeps its normal paint.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
