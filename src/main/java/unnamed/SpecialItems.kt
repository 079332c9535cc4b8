package unnamed

import com.brinetia.common.model.models.game.Game

/**
 * Placeholder rows of the games list: each stands for a section (pinned game, keep playing,
 * mixlist, weekly counter) among the games, and the adapter picks its view type by class.
 */
object SpecialItems {
    class PinnedGameItem : Game(null)
    class KeepPlayingItem : Game(null)
    class SecondKeepPlayingItem : Game(null)
    class MixlistItem : Game(null)
    class WeeklyCounterItem : Game(null)
}
