/*
 * ShortIterable whose iterator call throws instead of returning an iterator.
 */
package unnamed

class UnsupportedIterable2 : ShortIterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        kotlin.sequences.g.q(null)
        throw null!!
    }
}
