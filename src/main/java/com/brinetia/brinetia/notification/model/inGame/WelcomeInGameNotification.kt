/*
 * Builds a welcome notification in game from a user and a game, copying the title, upper-case
 * name, avatar URL and level values at construction. Progress toward the next level and the
 * first-play check are then worked out only from these copied values.
 */
package com.brinetia.brinetia.notification.model.inGame

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import java.io.Serializable

class WelcomeInGameNotification(
    user: BaseUser,
    game: Game
) : InGameNotification, Serializable{

    private val gameTitle: String = game.title
    override fun getGameTitle(): String = gameTitle
    private val userName: String = user.displayNameUpperCase
    override fun getUserName(): String = userName
    private val iconUrl: String = user.avatarUrl
    override fun getIconUrl(): String = iconUrl

    private val pxp = user.pxp.toDouble()
    private val pxpForLevel = user.pxpForLevel.toDouble()
    val playerLevel = user.playerLevel
    private val gameValue = game.getGxpAsLong()

    /**
     * The fraction of the current level done, for example 50 pxp of 200 needed gives 0.25; it is
     * clamped to 0..1, and a zero requirement gives 0 so it never divides by zero.
     */
    override fun getProgress(): Double
        = if (pxpForLevel != 0.0) (pxp / pxpForLevel).coerceIn(0.0,1.0) else 0.0

    /**
     * A game gxp of exactly 0 counts as a first play.
     */
    fun isFirstPlay() = gameValue == 0L

}
