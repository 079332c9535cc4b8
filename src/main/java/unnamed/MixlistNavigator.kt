package unnamed

import android.content.Context
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.deeplink.interactor.DeepLinkInteractor
import com.brinetia.brinetia.view.activity.game.GameDetails

/**
 * Where the mixlist screen's taps lead, from the screen in front (AppState): a game card opens the
 * game's details as the rest of the app does, and a navigation tile or a referral card opens the
 * main screen's page of its destination through the host app's deeplink redirect.
 */
class MixlistNavigator(private val context: Context) {

    /** Whether a tap can open something: the app has a screen in front. */
    fun isEnabled(): Boolean = AppState.currentActivity != null

    fun openGame(entry: GameEntry) {
        val activity = AppState.currentActivity ?: return
        GameDetails.startActivity(activity, GameJsonMapper().toGame(entry.source))
    }

    fun navigate(destination: String) = DeepLinkInteractor(context).redirect(destination)
}
