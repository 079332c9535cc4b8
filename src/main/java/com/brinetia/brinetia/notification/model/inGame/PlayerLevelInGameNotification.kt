package com.brinetia.brinetia.notification.model.inGame

import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import java.io.Serializable

/**
 * An informative notification regarding a user gaining a level (and PXP and stuff).
 */
class PlayerLevelInGameNotification(val PXPEarned: Int, private val pxp: Int, private val pxpForLevel: Int, val playerLevel: Int, val levelUp: Boolean,
                                    private val userAllCapsName: String = UserManager.localUser?.displayNameUpperCase ?: "")
    : Serializable, InGameNotification {

    /**
     * The user's name, in all caps.
     */
    override fun getUserName(): String
        = userAllCapsName
    /**
     * The proportion of the way to the next level that the user currently is.
     */
    override fun getProgress(): Double
        = if (pxpForLevel != 0)
            (pxp.toDouble() / pxpForLevel).coerceIn(0.0, 1.0)
        else 0.0
}
