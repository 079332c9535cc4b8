package unnamed

/**
 * The mixlist items already reported as seen, per download (its guid): each is reported once.
 */
class ImpressionCache {
    private val reported = mutableSetOf<Pair<String, String>>()

    /** Records the item; false when it was reported for that download already. */
    @Synchronized
    fun add(guid: String, itemId: String): Boolean = reported.add(guid to itemId)
}
