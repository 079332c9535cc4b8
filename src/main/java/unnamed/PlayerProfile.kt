package unnamed

import com.brinetia.common.model.models.game.Game
import java.io.Serializable

/**
 * Supertype of PlayerSnapshot, with the members PlayerSnapshot overrides.
 */
interface PlayerProfile {
    val avatarUrl: String
    val userName: String
    val isGuest: Boolean
    val teamId: Int
    val levelProgress: Double
}
