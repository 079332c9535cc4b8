/*
 * Models a game chat room built either from explicit values or from server JSON, with subclasses
 * for a per-game general room, a group of up to three rooms, and list placeholders for section
 * titles and a search bar. The JSON path reads pid, image and min level, falls back to the game's
 * image from GameManager when the JSON image is empty, and can derive state from whether the local
 * user created the room. getGameRoom picks GeneralGameRoom when the JSON's pid equals its uid.
 * Each subclass can supply its own chat manager type and socket path; both socket paths embed the
 * local user's uid.
 */
package com.brinetia.brinetia.gamedetails.gamerooms

import android.os.Bundle

import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.UserManager

import org.json.JSONObject

open class GameRoom : Room {

    private var pid = ""
    var imageURL = ""
    /**
     * With the default Int.MAX_VALUE, minimumLevelReached fails for a non-dev user unless the game
     * level also equals Int.MAX_VALUE.
     */
    var minLevel = Int.MAX_VALUE

    /**
     * Builds a room without JSON by passing null data to Room; a null minLevel, as from a game
     * with no chat level, becomes Int.MAX_VALUE.
     */
    constructor(pid: String = "", image: String = "", minLevel: Int? = Int.MAX_VALUE) : super(null) {
        this.pid = pid
        imageURL = image
        this.minLevel = minLevel ?: Int.MAX_VALUE
    }

    private constructor(data: JSONObject?, calculateState: Boolean) : super(data) {
        pid = JSONParser.parseJSONString(data, "pid")
        imageURL = JSONParser.parseJSONImageString(data, "image")
        minLevel = JSONParser.parseJSONIntegerWithDef(data, "min_level", Int.MAX_VALUE)

        if (imageURL.isEmpty()) {
            val game = GameManager.getInstance().getGame(pid)
            imageURL = game?.imgURL ?: ""
        }

        // When calculateState is false, state keeps the value the Room constructor gave it.
        if (calculateState) {
            // 3 when the local user created the room, 2 otherwise
            state = if (creatorUid == UserManager.localUser()?.uid) 3 else 2
        }
    }

    fun getPid() = pid

    /**
     * Packs pid, state and privacy under these keys, so a receiver must read the same keys.
     */
    fun getBundle(): Bundle {
        return Bundle().apply {
            putString("PID", pid)
            putInt("STATE", state)
            putInt("PRIVACY", privacy)
        }
    }
    /**
     * JvmName is needed because the property's default JVM getter would be getBundle(), which
     * clashes with the function above.
     */
    val bundle: Bundle @JvmName("bundle") get() = getBundle()

    open fun getChatManagerType() = 3

    /**
     * If there is no local user, the uid segment becomes the text "null" through string
     * templating.
     */
    open fun getSocketURI() =
        "chat/gameroom?room=$roomId&uid=${UserManager.localUser()?.uid}&pid=${pid}"

    /**
     * A dev user always passes; otherwise the game must be non-null and its level at least
     * minLevel, e.g. minLevel 5 with gameLevel 5 passes and gameLevel 4 fails.
     */
    fun minimumLevelReached(game: Game?): Boolean {
        val user = UserManager.localUser()
        return (game != null && game.gameLevel >= minLevel) || user?.isDev ?: false
    }

    /**
     * Built through GameRoom's default constructor, so it can sit in GameRoom lists while holding
     * up to three real rooms.
     */
    class TripleGameRoom(
        var roomOne: GameRoom?,
        var roomTwo: GameRoom?,
        var roomThree: GameRoom?
    ) : GameRoom() {

        /**
         * Fills the first null slot; once all three are set, further rooms are dropped without
         * notice.
         */
        fun addGameRoom(gameRoom: GameRoom?) {
            if (roomOne == null) roomOne = gameRoom
            else if (roomTwo == null) roomTwo = gameRoom
            else if (roomThree == null) roomThree = gameRoom
        }

        /**
         * True when every non-null slot's roomId appears in rooms; empty slots are skipped, so a
         * triple with no rooms returns true.
         */
        fun checkAll(rooms: List<GameRoom>): Boolean {
            if (roomOne != null && rooms.find { it.roomId == roomOne?.roomId } == null) return false
            if (roomTwo != null && rooms.find { it.roomId == roomTwo?.roomId } == null) return false
            if (roomThree != null && rooms.find { it.roomId == roomThree?.roomId } == null) return false
            return true
        }

        fun contains(roomId: String): Boolean {
            return roomOne?.roomId == roomId || roomTwo?.roomId == roomId || roomThree?.roomId == roomId
        }

        override fun equalsDetails(gameRoom: GameRoom?): Boolean {
            return roomOne?.equalsDetails(gameRoom) == true
                    || roomTwo?.equalsDetails(gameRoom) == true
                    || roomThree?.equalsDetails(gameRoom) == true
        }

        /*
         * Returns the number of empty slots in the TripleGameRoom
         */
        fun getEmptySlots(): Int {
            // Relies on slots being filled front to back as addGameRoom does, e.g. roomOne and
            // roomTwo set with roomThree null gives 1.
            return when {
                roomOne == null -> 3
                roomTwo == null -> 2
                roomThree == null -> 1
                else -> 0
            }
        }

        /**
         * Replaces the first slot whose roomId matches; with no match nothing changes.
         */
        fun updateRoom(room: GameRoom) {
            when {
                room.roomId == roomOne?.roomId -> roomOne = room
                room.roomId == roomTwo?.roomId -> roomTwo = room
                room.roomId == roomThree?.roomId -> roomThree = room
            }
        }
    }

    /**
     * Passes calculateState false, so state is never derived from the creator here.
     */
    class GeneralGameRoom(data: JSONObject?) : GameRoom(data, false) {
        override fun getChatManagerType() = 1

        /**
         * Uses the pid as the room value, unlike the base path which uses roomId.
         */
        override fun getSocketURI() =
            "chat/game?room=${getPid()}&uid=${UserManager.localUser()?.uid}"
    }

    /**
     * Placeholder carrying a section header; type takes one of the constants below.
     */
    class GameRoomTitle(val sectionTitle: String, val type: Int) : GameRoom() {
        companion object {
            const val TYPE_CREATED = 0
            const val TYPE_JOINED = 1
            const val TYPE_POPULAR = 2
        }
    }

    class GameRoomSearchBar : GameRoom()

    companion object {
        /**
         * When pid and uid in the JSON are equal, the result is a GeneralGameRoom and
         * calculateState is ignored.
         */
        fun getGameRoom(data: JSONObject?, calculateState: Boolean = false): GameRoom {
            return if (JSONParser.parseJSONString(
                    data,
                    "pid"
                ) == JSONParser.parseJSONString(data, "uid")
            )
                GeneralGameRoom(data)
            else GameRoom(data, calculateState)
        }
    }
}
