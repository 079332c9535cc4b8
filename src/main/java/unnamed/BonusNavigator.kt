/*
 * Routes game-list and bonus callbacks to whichever activity AppState holds as current. Every UI
 * action runs only when that activity is a BaseActivity and otherwise does nothing. Launch events
 * log the game details first and then open the game screen with position and offer-wall tracking
 * data. Messages map destination keys to screens, and dismissal opens the invite sheet. The
 * session is the user repository's flow wrapped in a MappedFlow.
 */
package unnamed

import android.content.Intent
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.activity.bonus.BonusUnitsActivity
import com.brinetia.brinetia.view.sheet.bonus.InviteSheet
import com.brinetia.brinetia.viewModel.interfaces.game.GameLauncher

class BonusNavigator: GameActionListener {
    override fun onGameSelected(game: Game) {
        AppState.currentActivity?.let {
            if (it is BaseActivity) {
                // The false argument is passed to the GameLauncher constructor on every selection,
                // and a new launcher is made per call.
                GameLauncher(false).launchGame(it, game)
            }
        }
    }

    override fun onGameLaunched(
        game: Game,
        type: String,
        gamePosition: Int,
        offerWallPosition: Int,
        offerWallName: String?,
        offerWallLocation: String?,
        isPromo: Boolean,
        artifactGuid: String,
        positionId: String
    ) {
        // Returning here skips both the logging call and the game-screen navigation, so neither
        // happens without a BaseActivity.
        val activity = AppState.currentActivity as? BaseActivity ?: return
        val gameApi = GameApi(activity)
        // Only "pinned" is reported as itself; any other type, such as "featured", is logged as
        // "mixlist".
        val listType = if (type == "pinned") type else "mixlist"
        gameApi.logGameDetails(game.getOfferId(), game.getPackageNumber(), game.getNetworkId(), listType)
        // No offer-wall name falls back to the list type, so a launch with a null name and type
        // "pinned" is tracked under the name "pinned".
        GameScreenNavigator.openGame(
            activity,
            game,
            null,
            isPromo,
            GameLaunchTracking.Info(
                gamePosition,
                offerWallPosition,
                offerWallName ?: type,
                offerWallLocation,
                positionId,
                artifactGuid
            )
        )
    }

    override fun onMessage(destination: String) {
        AppState.currentActivity?.let {
            if (it is BaseActivity) {
                // "bonusUnits" is the only destination that opens a screen; any other value is
                // just logged with a null second argument.
                when(destination) {
                    "bonusUnits" -> {
                        it.startActivity(Intent(it, BonusUnitsActivity::class.java))
                    }
                    else -> Logger.log("Unknown destination: $destination", null)
                }
            }
        }
    }

    override fun getSession(): SessionFlow {
        // A new UserRepository is created on each call, and its user flow is wrapped rather than
        // collected here.
        val user = UserRepository().userFlow
        return MappedFlow(user)
    }

    override fun onDismissed() {
        val activity = AppState.currentActivity as? BaseActivity ?: return
        InviteSheet.Factory.create().show(activity)
    }
}
