/*
 * Anything that can report its size as an integer.
 */
package unnamed

interface SizedItem {
    val size: Int
}
