/*
 * Copies a player's avatar, name, experience and level, plus a game id, into a serializable
 * achievement item that always reports a non-guest on team 0.
 */
package unnamed

import com.brinetia.common.model.models.game.Game
import java.io.Serializable

class PlayerSnapshot(profile: PlayerProfile, game: Game):
    AchievementItem,
    Serializable
{
    override val avatarUrl: String = profile.avatarUrl
    override val userName: String = profile.displayName()
    override val isGuest: Boolean
        get() = false
    override val teamId: Int
        get() = 0

    @JvmField val pxp = profile.pxp
    @JvmField val pxpForLevel = profile.pxpForLevel
    // The ratio of pxp to pxpForLevel, clamped to 0..1, or 0 when the threshold is zero; 150 of
    // 200 gives 0.75.
    override val levelProgress: Double
        get() = if (pxpForLevel == 0.0) 0.0
        else (pxp / pxpForLevel).coerceIn(0.0, 1.0)
    @JvmField val playerLevel = profile.playerLevel
    @JvmField val gameId: Long = game.gxpAsLong

}
