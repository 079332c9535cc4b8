package unnamed

import com.brinetia.common.model.models.game.Game

/**
 * The rows of the games list that are no game list of their own; the ones showing one game hand
 * it to their holder through TrackedItem.
 */
object GameListItems {
    interface TrackedItem {
        fun trackingData(): Game
    }

    class Empty : GameListModel(null, -1)

    class PinnedGame(val game: Game) : GameListModel(null, -1), TrackedItem {
        override fun trackingData() = game
    }

    class BoostedTitle : GameListModel(null, -1)

    class GameOffer(val game: Game) : GameListModel(null, -1), TrackedItem {
        override fun trackingData() = game
    }

    class BonusUnits : GameListModel(null, -1)
}
