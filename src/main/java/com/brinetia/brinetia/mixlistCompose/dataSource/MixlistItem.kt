package com.brinetia.brinetia.mixlistCompose.dataSource

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

/**
 * One game of one mixlist row, as stored in the "mixlistItems" table: the row (listName,
 * rowIndex) and the game's place in it (pid, colIndex).
 */
@Entity(tableName = "mixlistItems")
class MixlistItem(
    @JvmField var listName: String?,
    @JvmField var pid: String?,
    @PrimaryKey @JvmField var mixlistItemId: String,
    @JvmField var rowIndex: Int,
    @JvmField var colIndex: Int,
    @JvmField var emoji: String?,
    @JvmField var type: String?,
    @JvmField var largeList: Boolean,
    @JvmField var unlock: Long,
    @JvmField var dirty: Int,
) {
    override fun toString(): String =
        "MixlistItem(id=$mixlistItemId, listName=$listName, pid=$pid, row=$rowIndex, col=$colIndex)"

    companion object {
        const val PINNED_GAME = "pinned_game"

        /**
         * The items of one "game_lists" entry of the games reply: one item per pid, in the
         * entry's order, all in row [rowIndex].
         */
        @JvmStatic
        fun getItemsFromJSON(json: JSONObject, rowIndex: Int): List<MixlistItem> {
            val title = JSONParser.parseJSONString(json, "title")
            val emoji = JSONParser.parseJSONImageString(json, "emoji")
            val type = JSONParser.parseJSONString(json, "type")
            val large = JSONParser.parseJSONBoolean(json, "large")
            val unlock = JSONParser.parseJSONLong(json, "unlock", 0L)
            val pids = JSONParser.parseJSONArray(json, "pids")
            return (0 until pids.length()).map { col ->
                val pid = JSONParser.parseJSONString(pids, col)
                MixlistItem(title, pid, "${title}_$pid", rowIndex, col, emoji, type, large, unlock, 0)
            }
        }

        /**
         * The item of the pinned game, kept under the list name "pinned_game".
         */
        @JvmStatic
        fun fromGame(game: Game): MixlistItem =
            MixlistItem(PINNED_GAME, game.packageNumber, "${PINNED_GAME}_${game.packageNumber}", 0, 0, "", PINNED_GAME, false, 0L, 0)
    }
}
