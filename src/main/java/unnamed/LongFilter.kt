/*
 * Interface with one method that checks a Long and returns a Boolean.
 */
package unnamed

interface LongFilter {
    fun test(value: Long): Boolean
}
