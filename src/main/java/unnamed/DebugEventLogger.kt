/*
 * Implements EventSink by turning each event into a text line passed to Logger.log with a null
 * second argument; nothing is stored.
 */
package unnamed

import android.content.Context
import com.brinetia.common.model.models.game.Game

class DebugEventLogger : EventSink {

    override fun logEvent(context: Context, eventName: String, eventParams: Map<*, *>) {
        Logger.log("$eventName: $eventParams", null)
    }

    /**
     * Logs a game seen at the given row and column
     */
    override fun logGameSeen(
        context: Context,
        game: Game,
        type: String,
        row: Int,
        pos: Int,
        lastPlayedPackageNumber: String?,
    ) {
        // Example: type "row", lastPlayedPackageNumber "7", row 2, pos 3 gives "row(7):
        // <packageNumber> seen at row 2 and column 3"; a null number prints as "null".
        Logger.log("$type(${lastPlayedPackageNumber}): ${game.packageNumber} seen at row $row and column $pos", null)
    }

    override fun logItemSeen(context: Context, positionId: String, artifactGuid: String) {
        Logger.log("item with positionId: $positionId is seen", null)
    }

}
