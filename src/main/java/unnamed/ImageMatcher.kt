package unnamed

/**
 * Picks, of a game's images, the one whose shape best fits a card (ImageLoader).
 */
interface ImageMatcher {
    suspend fun findClosestImage(list: List<String>?, targetRatio: Float): String
}
