package unnamed

import androidx.compose.runtime.Immutable

/**
 * `RepeatableAnimationSpec` repeats [spec] indefinitely. Unless [repeatMode] is
 * [ReplayMode.Restart], every other iteration is played in reverse from the end.
 */
@Immutable
class RepeatableAnimationSpec<V : AnimVector>(
    val spec: DurationBasedAnimSpec<V>,
    val repeatMode: ReplayMode,
    delayMillis: Long
) : VectorizedAnimSpec<V> {

    /**
     * One iteration spans the inner spec's own delay plus its duration, converted from ms to ns; a
     * 100 ms delay plus 300 ms gives 400,000,000 ns.
     */
    val durationNanos = (spec.delayMillis() + spec.durationMillis()) * 1000000L
    /**
     * Outer start offset, added to the play time before it is split into iterations.
     */
    val delayNanos = delayMillis * 1000000L

    /**
     * Returns whether or not the spec will ever finish. Since this spec runs indefinitely, it
     * always returns true.
     */
    override val isInfinite: Boolean
        get() = true

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // The inner spec only sees the play time within the current iteration, as mapped by
        // getOffsetNanos.
        return spec.getValueFromNanos(
            playTimeNanos = getOffsetNanos(playTimeNanos),
            initialValue = initialValue,
            targetValue = targetValue,
            // Only apply the initial velocity the first iteration
            initialVelocity = if (playTimeNanos + delayNanos > durationNanos)
                getVelocityFromNanos(
                    playTimeNanos = durationNanos - delayNanos,
                    initialValue = initialValue,
                    targetValue = targetValue,
                    initialVelocity = initialVelocity
                ) else initialVelocity
        )
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return spec.getVelocityFromNanos(
            playTimeNanos = getOffsetNanos(playTimeNanos),
            initialValue = initialValue,
            targetValue = targetValue,
            // Only apply the initial velocity the first iteration
            initialVelocity = if (playTimeNanos + delayNanos > durationNanos)
                getVelocityFromNanos(
                    playTimeNanos = durationNanos - delayNanos,
                    initialValue = initialValue,
                    targetValue = targetValue,
                    initialVelocity = initialVelocity
                ) else initialVelocity
        )
    }

    /**
     * Maps total play time onto one iteration. With 400 ms per iteration and no delay, 900 ms is
     * iteration 2 and maps to 100 ms. Under a reversing mode, 500 ms is iteration 1 and maps to
     * 800 - 500 = 300 ms.
     */
    fun getOffsetNanos(playTimeNanos: Long): Long {
        // Nothing has played yet before the start offset is reached.
        val fullSpecDuration = durationNanos
        val innerDelay = delayNanos
        val totalDurationNanos = playTimeNanos + innerDelay
        // Zero or negative totals all clamp to the iteration start.
        if (totalDurationNanos <= 0) return 0L

        val iterations = totalDurationNanos / fullSpecDuration

        // Odd iterations run backwards unless every iteration restarts.
        return if (repeatMode != ReplayMode.Restart && iterations % 2 != 0L) {
            (iterations + 1) * fullSpecDuration - totalDurationNanos
        } else {
            totalDurationNanos - iterations * fullSpecDuration
        }
    }

    override fun getEndVelocity(startVelocity: V, endVelocity: V, initialVelocity: V): V =
        VectorizedSpecDefaults.getEndVelocity(this, startVelocity, endVelocity, initialVelocity)

    /**
     * The maximum Long stands for no finite duration, which matches isInfinite.
     */
    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long = Long.MAX_VALUE
}
