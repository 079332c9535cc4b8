package unnamed

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity

/**
 * Where the mixlist screen's taps lead, from the screen in front (AppState): a game card opens the
 * game's details as the rest of the app does, and a navigation tile or a referral card opens the
 * main screen's tab of its destination ("page_extra", as the app's deep links do).
 */
class MixlistNavigator(private val context: Context) {

    /** Whether a tap can open something: the app has a screen in front. */
    fun isEnabled(): Boolean = AppState.currentActivity != null

    fun openGame(entry: GameEntry) {
        val activity = AppState.currentActivity ?: return
        GameDetails.startActivity(activity, GameJsonMapper().toGame(entry.source))
    }

    /** A destination that names no tab of the main screen opens nothing. */
    fun navigate(destination: String) {
        val page = PAGES[destination] ?: return
        val activity = AppState.currentActivity ?: return
        activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("page_extra", page))
    }

    companion object {
        /** The main screen's tabs (MainViewSwitcher's pages) by the destination names tiles give. */
        private val PAGES = mapOf(
            "games" to 0, "shop" to 2, "rewards" to 2, "chat" to 5, "profile" to 6,
            "bonus" to 7, "invite" to 7, "search" to 9
        )
    }
}
