package unnamed

/**
 * The size a mixlist item's layout asks for (mixlist_item's measurement columns): width and
 * maxWidth may be absent, height is always stored.
 */
data class ItemMeasurement(
    @JvmField val width: Int?,
    @JvmField val maxWidth: Int?,
    @JvmField val height: Int
)
