/*
 * Callback contract for game interactions: selection, messages and dismissal, a launch carrying
 * source, position, level, tracing and campaign details, and an exposed session flow.
 */
package unnamed

import com.brinetia.common.model.models.game.Game
import kotlinx.coroutines.flow.Flow

interface GameActionListener {
    fun onGameSelected(game: Game)
    fun onMessage(message: String)
    val session: Flow<*>
    fun onDismissed()
    fun onGameLaunched(
            game: Game, source: String, position: Int, level: Int,
            blueprintId: String, traceId: String, interactive: Boolean,
            fallback: String, campaignId: String
    )
}
