/*
 * Describes a units-earned notification shown in game, always using the units drawable as its icon
 * and returning the game title and user name fixed when the object is built.
 */
package com.brinetia.brinetia.notification.model.inGame

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import java.io.Serializable

/**
 * When no name is passed, the local user's upper-case display name is used, or an empty string if
 * there is no local user.
 */
class UnitInGameNotification(
    val unitsEarned: Int,
    unitsGameTitle : String,
    userAllCapsName : String = UserManager.localUser?.displayNameUpperCase ?: ""
) : InGameNotification, Serializable {

    private val iconResourceId: Int = R.drawable.icon_units
    override fun getIconResourceId(): Int = iconResourceId
    private val gameTitle: String = unitsGameTitle
    override fun getGameTitle(): String = gameTitle
    private val userName: String = userAllCapsName
    override fun getUserName(): String = userName

}
