/*
 * Keeps game ids as records in a linked list, each with its creation time and a new flag.
 * fromGames builds one record per Game in input order. findByPid and containsPid scan the list
 * linearly and stop at the first pid match.
 */
package unnamed

import com.brinetia.common.model.models.game.Game
import java.util.LinkedList

class GameRecord(var pid: String) {
    /**
     * Epoch milliseconds at construction, so records built in one fromGames call carry nearly
     * identical times.
     */
    var firstSeen = System.currentTimeMillis()
    var isNew = false

    companion object {
        fun fromGames(games: ArrayList<Game>): LinkedList<GameRecord> {
            val linkedList = LinkedList<GameRecord>()
            for (next in games) {
                val record = GameRecord(next.getPid())
                record.isNew = next.isNew
                linkedList.add(record)
            }
            return linkedList
        }

        fun findByPid(pid: String, linkedList: LinkedList<GameRecord>): GameRecord? {
            val it = linkedList.iterator()
            while (it.hasNext()) {
                val record = it.next()
                // With duplicate pids, the earliest record in the list is returned.
                if (record.pid == pid) {
                    return record
                }
            }
            return null
        }

        fun containsPid(pid: String, linkedList: LinkedList<GameRecord?>): Boolean {
            val it = linkedList.iterator()
            while (it.hasNext()) {
                // A null element reached before a match throws NullPointerException from the !!
                // assertion.
                if (it.next()!!.pid == pid) {
                    return true
                }
            }
            return false
        }
    }
}
