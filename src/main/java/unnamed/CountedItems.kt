package unnamed

/**
 * Items together with a count.
 */
interface CountedItems {
    /**
     * Nothing ties count to items.size, so the two may differ.
     */
    val items: List<Any?>

    val count: Int
}
