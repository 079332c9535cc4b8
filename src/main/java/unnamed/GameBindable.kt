package unnamed

import com.brinetia.common.model.models.game.Game

/**
 * A view that shows one game and can be bound again, reset, or have its timer stopped. Each
 * implementer overrides the steps it has.
 */
interface GameBindable {
    fun bindGame(game: Game) {}

    fun rebind(item: Game) {}

    fun stopTimer() {}

    fun reset() {}
}
