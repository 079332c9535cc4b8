/*
 * Immutable record of full and empty unit counts plus whether a half unit is present.
 */
package unnamed

data class RewardUnits(
    val fullUnitCount: Int,
    val hasHalfUnit: Boolean,
    val emptyUnitCount: Int,
)
