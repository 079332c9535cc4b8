/*
 * Settings defaulting to mode NONE, threshold index 0 and full max count 3.
 */
package unnamed

data class ShinyUnitSettings (
    val type: ThresholdMode = ThresholdMode.NONE,

    val thresholdIndex: Int = 0,

    val fullMaxCount: Int = 3
)
