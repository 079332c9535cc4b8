package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.view.views.game.GameDetailsButton

/**
 * Answer to the click report GameClickRunnable sends once the tracking link reached the store: on
 * success the click is logged (with the push that led to it, if one came in the last 30 minutes)
 * and the game is launched; on failure the button stops loading and the error is shown.
 */
class GameClickCallback(private val button: GameDetailsButton, private val game: Game) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        val bundle = GameListManager.getGameBundle(game, button.source)
        bundle.putString("IS_DW", game.isDiscover.toString())
        Analytics.logEvent("BRINETIA_CLICK_SUCCESS", bundle, button.c)
        if (System.currentTimeMillis() - PrefUtils.getLong("push_time") < 30 * 60 * 1000L) {
            val pushPid = PrefUtils.getStringNullable("push_pid")
            PrefUtils.getStringNullable("push_type")?.let { bundle.putString("PUSH_TYPE", it) }
            if (pushPid != null) {
                Analytics.logEvent(
                    if (pushPid == game.packageNumber) "NOTIFICATION_SAME_INSTALL" else "NOTIFICATION_DIFFERENT_INSTALL",
                    bundle, button.c
                )
            }
        }
        button.launchGame(game)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        button.removeLoad(true)
        ErrorDialog.createDefault(button.c, errorDomain, errorMessage, errCode)
    }
}
