package unnamed

import com.brinetia.common.model.models.game.Game

/** Orders games by last play, the most recently played first (as the recently-played row shows them). */
class GameComparator : Comparator<Game> {
    override fun compare(a: Game, b: Game): Int = b.lpl.compareTo(a.lpl)
}
