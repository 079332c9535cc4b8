/*
 * Declares CharIterable, an internal ShortIterable whose element type is Char.
 */
package unnamed

internal class CharIterable : ShortIterable<Char> {

    override fun iterator(): Iterator<Char> {
        TODO()
    }
}
