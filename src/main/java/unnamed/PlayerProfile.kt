package unnamed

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
