/*
 * Clickable text span that logs an analytics event with FROM_BENEFITS set to true, opens the
 * loyalty games screen, and draws without an underline.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGamesActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class LoyaltySpan(val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        val bundle = Bundle()
        bundle.putBoolean("FROM_BENEFITS", true)
        Analytics.logEvent("LOYALTY_GAMES_LAUNCHED", bundle)
        // Any Context can start the screen, but the slide-from-bottom transition is applied only
        // when that context is an Activity.
        context.startActivity(Intent(context, LoyaltyGamesActivity::class.java))
        (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    /**
     * Overriding without calling super drops the default link color as well as the underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
