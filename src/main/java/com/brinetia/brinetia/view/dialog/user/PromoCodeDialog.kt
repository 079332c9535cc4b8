/*
 * Shows a promo code dialog whose submit handler takes one of two paths. For a local user flagged
 * as dev, input of the form "print <type>" prints the recorded debug events of that type to
 * standard output. Any other input counts as a real code. It is logged to analytics, and
 * inviteCodeInput is shown. The code is then posted to the "promo" endpoint, and the reply goes to
 * a PromoRequestCallback wrapping a PromoResponseHandler.
 */
package com.brinetia.brinetia.view.dialog.user

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.DialogBase
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.debug.BrinetiaDebugger
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.ApiClient
import unnamed.FeedbackSender
import unnamed.InviteCodeInput
import unnamed.JsonUtils
import androidx.annotation.Keep
import unnamed.PromoRequestCallback
import unnamed.PromoResponseHandler
import unnamed.StringConcat
import java.util.Date

@Keep
class PromoCodeDialog(context: Context) : DialogBase(
    context,
    "MISTLINK",
    context.getString(R.string.promo_question),
    context.getString(R.string.promo_invite_code),
    R.string.submit_button,
    R.string.cancel_button,
    null,
    null
) {

    val inviteCodeInput = InviteCodeInput(context)

    /**
     * The length > 6 test means the debug path needs at least one character after "print ", so
     * "print " alone goes to the promo request.
     */
    override var onPositive: (String) -> Unit = { code ->
        val user = UserManager.getLocalUser();
        if (user != null && user.isDev && code.length > 6 && code.startsWith("print ")) {
            // sorted from most recently recorded to oldest. not configurable, sorry!

            if (code.length > 6) {
                // Removes the six-character "print " prefix, so "print login" yields the event
                // type "login".
                val eventType = code.substring(6)
                val events = BrinetiaDebugger.getEventList(eventType)

                println ("Debug events in reverse chronological order for event type: " + eventType);

                for (json in events) {
                    // An event without a "time" field reads as 0L, so its date prints as the
                    // epoch.
                    val time = JsonUtils.getLong(0L, "time", json);
                    val date : String = "" + Date(time);

                    println ("Debug events DATE: " + date)
                    println ("Debug events JSON: " + json)
                }

                println ("Debug events finished printing for event type: " + eventType);
            }

        } else {
            inviteCodeInput.show()

            // The same bundle holding the code goes to analytics and to the response handler.
            val bundle = Bundle()
            bundle.putString("CODE", code)
            Analytics.logEvent("PROMO_CLICKED", bundle)

            val handler = PromoResponseHandler(bundle, this, code, this.context)

            val sender = FeedbackSender(this.context)
            val callback = PromoRequestCallback(this, handler)

            val params = StringConcat.params("code", code)
            // The request uses the sender's context, not the dialog's own context field directly.
            ApiClient.post("promo", sender.context, params, callback)
        }
    }

    companion object
}
