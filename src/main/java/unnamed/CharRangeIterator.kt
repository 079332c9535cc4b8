/*
 * Steps through a Char range by a signed step, ending after it returns the last character.
 */
package unnamed

import java.util.NoSuchElementException

internal class CharRangeIterator(
    first: Char,
    last: Char,
    val step: Int
): x42() {

    private val last = last.toInt()
    private var hasRemaining = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    /**
     * An empty range starts at last with hasRemaining false, so a() throws at once. For 'a'..'c'
     * with step 1, the calls return 97, 98 and then 99 (the last), after which hasRemaining turns
     * false.
     */
    private var current = if (hasRemaining) first.toInt() else last.toInt()

    override fun hasNext(): Boolean = hasRemaining

    override fun a(): Char {
        val index = current
        if (index == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            current += step
        }
        return index.toChar()
    }
}
