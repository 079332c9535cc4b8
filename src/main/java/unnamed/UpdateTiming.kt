/*
 * Chooses whether an update applies at once or when an iteration finishes.
 */
package unnamed

enum class UpdateTiming {
    Immediately,
    OnIterationFinish,
}
