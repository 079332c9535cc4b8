/*
 * Three-level mode with helpers that test for FULL and THRESHOLD.
 */
package unnamed

enum class ThresholdMode {
	NONE,
	THRESHOLD,
	FULL;

	val isFull: Boolean
		get() {
			return this == FULL
		}

	val isThreshold: Boolean
		get() {
			return this == THRESHOLD
		}
}
