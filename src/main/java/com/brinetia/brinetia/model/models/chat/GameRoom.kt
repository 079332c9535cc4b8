/*
 * Extends Room with a game pid, an image and a minimum level, for game chat rooms. JSON rooms come
 * from getGameRoom, which returns GeneralGameRoom when "pid" equals "uid". getGameRoom otherwise
 * uses the private constructor, which can also derive state from the creator. socketURI and
 * chatManagerType are overridden per subclass to pick the socket path and manager type. The nested
 * SearchBar, Title and TripleGameRoom classes are list rows; TripleGameRoom packs up to three
 * rooms into slots it fills in order.
 */
package com.brinetia.brinetia.model.models.chat

import android.os.Bundle
import com.brinetia.common.extension.isNull
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import org.json.JSONObject

open class GameRoom : Room {

    var pid = ""
        private set
    var imageURL = ""

    // LOCK STATUS
    var minLevel = Integer.MAX_VALUE

    /*
        Constructor
    */
    constructor(
        pid: String = "",
        image: String = "",
        minLevel: Int? = Integer.MAX_VALUE
    ) : super(null) {
        this.pid = pid
        this.imageURL = image
        // A null minLevel becomes Int.MAX_VALUE, so the level branch of minimumLevelReached only
        // passes at that exact game level.
        this.minLevel = minLevel ?: Integer.MAX_VALUE
    }

    /**
     * GeneralGameRoom reaches this constructor with calculateState left false, so general rooms
     * keep the state Room gives them.
     */
    private constructor(
        data: JSONObject?,
        calculateState: Boolean = false
    ) : super(data) {
        pid = JSONParser.parseJSONString(data, "pid")
        imageURL = JSONParser.parseJSONImageString(data, "image")
        // A missing "min_level" falls back to Int.MAX_VALUE, which in effect locks the room by
        // level.
        minLevel = JSONParser.parseJSONIntegerWithDef(
            data,
            "min_level",
            Integer.MAX_VALUE
        )

        // With no image in the JSON, the image of the game GameManager holds for pid is used, or
        // "" when there is no such game.
        if (imageURL.isEmpty()) {
            val game = GameManager.getGame(pid)
            imageURL = game?.imgURL ?: ""
        }

        if (calculateState) {
            // 3 when the local user created the room, 2 otherwise
            state = if (creatorUid == UserManager.localUser()?.uid)
                3
            else
                2
        }
    }

    /**
     * state and privacy are inherited from Room; the keys PID, STATE and PRIVACY are the ones
     * readers of this bundle must use.
     */
    fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("PID", pid)
        bundle.putInt("STATE", state)
        bundle.putInt("PRIVACY", privacy)
        return bundle
    }
    /**
     * The JvmName avoids a JVM signature clash between this property's getter and the getBundle
     * function.
     */
    val bundle: Bundle @JvmName("bundle") get() = getBundle()

    open val socketURI
        get() = "chat/gameroom?room=$roomId&uid=${UserManager.localUser()?.uid}&pid=$pid"

    /**
     * Normal rooms report 3; GeneralGameRoom reports 1.
     */
    open val chatManagerType: Int
        get() = 3

    /*
        Other
    */
    fun minimumLevelReached(game: Game?, user: User? = UserManager.localUser()): Boolean {
        // The checks run in order. An installed game with achievements passes at any level.
        // Otherwise the game level must reach minLevel; for example, minLevel 5 and gameLevel 7
        // pass. Otherwise only a dev user passes.
        if (game?.isInstall == true && game.achievementsEnabled)
            return true
        if (game != null && game.gameLevel >= minLevel)
            return true
        return user?.isDev == true
    }

    class GameRoomSearchBar : GameRoom()

    class GameRoomTitle(
        val sectionTitle: String,
        val type: Int
    ) : GameRoom() {
        companion object {
            const val TYPE_CREATED = 0
            const val TYPE_JOINED = 1
            const val TYPE_POPULAR = 2
        }
    }

    /*
        Class: TripleGameRoom
            Purpose: Holds up to three GameRooms
    */
    class TripleGameRoom(
        var roomOne: GameRoom?,
        var roomTwo: GameRoom?,
        var roomThree: GameRoom?
    ) : GameRoom() {
        /*
            Function: addGameRoom
                Purpose: Inserts room into the first available
                GameRoom slot
    */
        fun addGameRoom(gameRoom: GameRoom?) {
            // Slots fill from first to third; once all three are taken, the call changes nothing.
            if (isNull(roomOne))
                roomOne = gameRoom
            else if (isNull(roomTwo))
                roomTwo = gameRoom
            else if (isNull(roomThree))
                roomThree = gameRoom
        }

        /*
            Function: checkAll
                Purpose: ensures every GameRoom
                (that is not null) is contained within
                the passed list
        */
        fun checkAll(rooms: List<GameRoom>): Boolean {
            // Rooms are matched by roomId only, not by identity.
            if (!isNull(roomOne) && rooms.firstOrNull { it.roomId == roomOne?.roomId } == null)
                return false
            if (!isNull(roomTwo) && rooms.firstOrNull { it.roomId == roomTwo?.roomId } == null)
                return false
            return isNull(roomThree) || rooms.firstOrNull { it.roomId == roomThree?.roomId } != null
        }

        /*
            Function: contains
                Purpose: replicate list contains check
        */
        fun contains(roomId: String): Boolean {
            return roomOne?.roomId == roomId || roomTwo?.roomId == roomId || roomThree?.roomId == roomId
        }

        /*
            Function: equalsDetails
                Purpose: Determines if any held room
                has the same details as the passed room
        */
        override fun equalsDetails(gameRoom: GameRoom?): Boolean {
            if (roomOne?.equalsDetails(gameRoom) == true) return true
            if (roomTwo?.equalsDetails(gameRoom) == true) return true

            return roomThree?.equalsDetails(gameRoom) == true
        }

        /*
            Function: getEmptySlots
        */
        fun getEmptySlots(): Int {
            // Counts from the first empty slot and assumes slots fill in order. For example,
            // roomOne set and roomTwo empty gives 2, even when roomThree is set.
            return when {
                isNull(roomOne) -> 3
                isNull(roomTwo) -> 2
                isNull(roomThree) -> 1
                else -> 0
            }
        }

        /*
            Function: updateRoom
                Purpose: Updates the room with the
                matching roomId with the passed room
        */
        fun updateRoom(room: GameRoom) {
            // FIND MATCH
            with(room.roomId) {
                // Only the first slot whose roomId matches is replaced; with no match, nothing
                // changes.
                when {
                    equals(roomOne?.roomId) -> roomOne = room
                    equals(roomTwo?.roomId) -> roomTwo = room
                    equals(roomThree?.roomId) -> roomThree = room
                }
            }
        }
    }

    /*
        Class: GeneralGameRoom
            Purpose: Governs the General Main Chat room
    */
    class GeneralGameRoom(data: JSONObject?) : GameRoom(data) {
        /**
         * The general room uses pid as the room id and drops the roomId and pid query parameters.
         */
        override val socketURI: String
            get() = "chat/game?room=$pid&uid=${UserManager.localUser()?.uid}"

        override val chatManagerType: Int
            get() = 1
    }

    companion object {
        /**
         * Selects GeneralGameRoom when "pid" and "uid" parse to the same string; the
         * calculateState argument is not passed to that branch.
         */
        fun getGameRoom(data: JSONObject?, calculateState: Boolean = false): GameRoom {
            return if (JSONParser.parseJSONString(
                    data,
                    "pid"
                ) == JSONParser.parseJSONString(
                    data,
                    "uid"
                )
            ) {
                GeneralGameRoom(data)
            } else
                GameRoom(data, calculateState)
        }
    }
}
