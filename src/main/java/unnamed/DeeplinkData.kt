package unnamed

/**
 * The raw values of a deeplink: the live-ops event it names, the in-app redirect and the package
 * of the game it points to. Empty strings stand for absent values.
 */
data class DeeplinkData(
    val eventId: String,
    val redirectId: String,
    val packageId: String
)
