/*
 * Orders Game objects by lpl from highest to lowest, casting both arguments to Game.
 */
package unnamed

import com.brinetia.common.model.models.game.Game
import java.util.Comparator

class GameScoreComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any) = compareValues((o2 as Game).lpl, (o1 as Game).lpl)
}
