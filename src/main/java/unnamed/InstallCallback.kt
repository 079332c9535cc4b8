package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.scheduler.service.game.InstallRedirectService
import com.brinetia.brinetia.viewModel.interfaces.game.GameLauncher

/** The install dialog's confirm click of GameLauncher: starts the install redirect service, then opens the game's store page. */
class InstallCallback(
    private val launcher: GameLauncher,
    private val context: Context,
    private val game: Game
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(context, InstallRedirectService::class.java)
        intent.putExtra("game", game)
        context.startService(intent)
        try {
            context.startActivity(game.createMarketIntent())
        } catch (e: ActivityNotFoundException) {
        }
    }
}
