/*
 * Reports a failed HTTP response as an analytics event built from the extras and button given at
 * construction.
 */
package unnamed

import android.os.Bundle
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.view.views.game.GameDetailsButton
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class GameDetailsClickCallback(val extras: Bundle, val button: GameDetailsButton): BrinetiaHttpResponseHandler() {
    /**
     * The error domain, message and code are not passed to the event.
     */
    override fun onFailure(errorDomain: String, errorMessage: String, erroCode: Int) {
        Analytics
            .logEvent("CLICK_FAIL_SEND_FAIL", extras, button.c)
    }
}
