/*
 * Contract for something resettable that reports whether it is active, its state and its name.
 */
package unnamed

internal interface Tracker {
    fun reset()

    val isActive: Boolean

    fun getState(): TrackerState

    fun getName(): String
}
