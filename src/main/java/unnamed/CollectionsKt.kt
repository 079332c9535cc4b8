package unnamed

/**
 * Returns this collection converted when the flag is set, it is not a [Set] but an [ArrayList] of more than
 * two elements, and [source] is not a collection of fewer than two elements; otherwise returns this collection.
 */
fun Collection<*>.copyIfLarge(source: Iterable<*>): Collection<*> {
    // Example: with the flag on, an ArrayList of three items and a two-item source is converted;
    // two items are returned unchanged.
    val copiedCollection = if (this !is Set<*> && (source !is Collection<*> || source.size >= 2) && CollectionFlags.useTypeAccurateAsListA && this.size > 2 && this is ArrayList<*>) this.toHashSet() else this

    return copiedCollection
}
