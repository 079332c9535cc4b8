package unnamed

import com.brinetia.common.model.models.game.Game

/** The loading row of the games list while the next page loads: a Game that only says it is a loader. */
class ProgressPlaceholder : Game(null) {
    override val isLoader: Boolean get() = true
}
