package unnamed

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.view.views.game.GameDetailsButton

/**
 * The internet check a details button starts before loading a tracking link: it records on the
 * button whether the device is online (see GameDetailsButton.logInternetFalseNegative).
 */
class InternetCheckTask(private val button: GameDetailsButton, context: Context) : BrinetiaCallback(context, true) {

    init {
        button.checkingInternet = true
    }

    fun onConnected() {
        button.internetConnected = true
    }

    override fun onSuccess() {
        onConnected()
        super.onSuccess()
    }

    override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
        button.internetConnected = false
        super.onFailure(errorDomain, errorMessage, errCode)
    }
}
