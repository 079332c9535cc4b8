package unnamed

import android.content.Context
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import java.util.ArrayList

/**
 * A games-list fetch for a games tab: [onGamesLoaded] gets the fetched items; on a failure the
 * loaders are hidden, and the server's error is shown when [showErrors].
 */
abstract class GamesLoadCallback(context: Context, private val showErrors: Boolean) : GameFetchCallback(context) {
    protected abstract fun onGamesLoaded(games: ArrayList<*>)

    protected abstract fun hideLoading()

    override fun onEmpty(contentItems: ArrayList<*>) {
        onGamesLoaded(contentItems)
    }

    override fun onError(code: Int, domain: String?, message: String?) {
        hideLoading()
        if (showErrors) {
            ErrorDialog.Factory.createDefault(context, domain, message, code)?.show()
        }
    }
}
