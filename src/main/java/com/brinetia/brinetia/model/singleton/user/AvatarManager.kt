package com.brinetia.brinetia.model.singleton.user

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.user.Avatar
import org.json.JSONObject

/**
 * Description: Singleton class that manages the different Avatars in the application
 *
 */
object AvatarManager {

    private val avatars = mutableListOf<Avatar>()

    fun addAvatar(avatar: Avatar) { avatars.add(avatar) }
    fun clearAvatars() { avatars.clear() }

    fun getAvatarByURL(url: String) = avatars.firstOrNull { it.getUrl() == url }
    /**
     * Hands out the live mutable list, so callers see later parses and clears.
     */
    fun getAvatars() = avatars
    /**
     * Returns a copy with a blank Avatar at both ends, so a list of 3 avatars gives 5 items. The
     * managed list itself is not changed.
     */
    fun getAvatarsForDisplay(): List<Avatar> {
        val avatars = getAvatars().toMutableList()
        avatars.add(0, Avatar())
        avatars.add( Avatar())
        return avatars
    }

    /**
     * Requires an entry with this name that is both marked buy and paid. False when the list is
     * empty.
     */
    fun isPurchased(name: String): Boolean {
        return getAvatars().any {
            it.name == name && it.buy && it.paid
        }
    }

    /**
     * Rebuilds the list from scratch. Order is sfx entries, then lck entries unlocked by level,
     * then purchasable lck entries the user has unlocked, then every still-locked lck entry.
     */
    fun parseAvatars(json: JSONObject) {
        val myUser = UserManager.localUser()
        val prefix = JSONParser.parseJSONImageString(json,
            "pfx"
        )

        val sfx = JSONParser.parseJSONArray(json,
            "sfx"
        )
        val lck = JSONParser.parseJSONArray(json,
            "lck"
        )

        //Clears my list before reparsing
        clearAvatars()

        for (i in 0 until sfx.length()){
            addAvatar(Avatar(prefix, JSONParser.parseJSONObject(sfx, i) ?: JSONObject()))
        }

        // After the sfx avatars
        // Add avatars that are locked, but are unlocked by level
        // That way they will appear in order
        for (i in 0 until lck.length()){
            val possibleAvatar = Avatar(prefix, JSONParser.parseJSONObject(lck, i) ?: JSONObject())
            // An entry that is both level-unlocked and buyable passes this test and the next
            // loop's test, so it is added twice.
            if (possibleAvatar.unlockAt > 0 && !possibleAvatar.isLocked(myUser) ){ // Level Type
                addAvatar(possibleAvatar)
            }
        }
        // After My lck unlocked by level
        // Add the unlocked avatars
        for (i in 0 until lck.length()){
            val possibleAvatar = Avatar(prefix,
                JSONParser.parseJSONObject(lck, i) ?: JSONObject()
            )
            if (possibleAvatar.buy && !possibleAvatar.isLocked(myUser)){
                addAvatar(possibleAvatar)
            }

        }

        // After the unlocked ones
        // Add the locked avatars
        for (i in 0 until lck.length()){
            val possibleAvatar = Avatar(prefix,
                JSONParser.parseJSONObject(lck, i) ?: JSONObject()
            )

            if (possibleAvatar.isLocked(myUser)){
                addAvatar(possibleAvatar)
            }
        }
    }

}
