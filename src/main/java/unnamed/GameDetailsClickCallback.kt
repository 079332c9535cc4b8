package unnamed

import android.os.Bundle
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler as SendCallback
import com.brinetia.brinetia.view.views.game.GameDetailsButton
import com.brinetia.brinetia.model.singleton.analytics.Analytics as AnalyticsLogger

class GameDetailsClickCallback(val extras: Bundle, val button: GameDetailsButton): SendCallback() {
    /**
     * Logs only the event name, extras and location; the error details are dropped.
     */
    override fun onFailure(errorDomain: String, errorMessage: String, erroCode: Int) {
        AnalyticsLogger
            .logEvent("CLICK_FAIL_SEND_FAIL", extras, button.c)
    }
}
