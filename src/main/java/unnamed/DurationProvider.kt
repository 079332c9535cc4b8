/*
 * Supplies a duration as a Long, and has a nested Defaults class.
 */
package unnamed

interface DurationProvider {
    fun provideDuration(): Long

    class Defaults
}
