package unnamed

/**
 * Supertype of FlingDecayCurve, with the members FlingDecayCurve overrides.
 */
interface DecayCurve {
    fun getVelocityThreshold(): Float
    fun getDurationNanos(initialVelocity: Float): Long
    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float
    fun getValueAtTime(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
    fun getVelocityAtTime(initialVelocity: Float, playTimeNanos: Long): Float
}
