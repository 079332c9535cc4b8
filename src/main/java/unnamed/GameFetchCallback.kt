package unnamed

import android.content.Context
import java.util.ArrayList

/**
 * Told how a games-list fetch for [context] ended: with the items to go on with (empty when nothing
 * could be fetched), or with the server's error.
 */
abstract class GameFetchCallback(val context: Context) {
    abstract fun onEmpty(contentItems: ArrayList<*>)

    abstract fun onError(code: Int, domain: String?, message: String?)
}
