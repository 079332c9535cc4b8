/*
 * Exponential fling decay: velocity is v0·e^(friction·t) with t in seconds and friction = −4.2 ×
 * deceleration (deceleration floored at 0.0001), which gives position x0 +
 * (v0/friction)(e^(friction·t) − 1). The time-based results truncate play time to whole
 * milliseconds.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max

class FlingDecayCurve(deceleration: Float, velocityThreshold: Float) : DecayCurve {
    @JvmField
    val velocityThreshold: Float = max(1.0E-7f, abs(velocityThreshold))

    @JvmField
    val friction: Float = -4.2f * max(0.0001f, deceleration)

    override fun getVelocityThreshold(): Float {
        return velocityThreshold
    }

    override fun getDurationNanos(initialVelocity: Float): Long {
        // Solves |v0|·e^(friction·t) = threshold. With deceleration 1, v0 1000 and threshold 1,
        // this gives −6907.8 / −4.2 ≈ 1644 ms, returned as 1 644 000 000 ns.
        return ((1000 * ln(
            (velocityThreshold / abs(initialVelocity)).toDouble()
        ).toFloat() / friction).toLong()) * 1000000L
    }

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        if (abs(initialVelocity) <= velocityThreshold) return initialValue
        // The exponent below reduces to coeff, so the result is the position at which speed
        // reaches the threshold.
        val coeff = ln(abs(velocityThreshold / initialVelocity).toDouble())
        val frictionValue = friction.toDouble()
        val scale = initialVelocity / friction
        return scale * exp(frictionValue * (coeff / frictionValue * 1000) / 1000.0f).toFloat() +
                (initialValue - scale)
    }

    override fun getValueAtTime(initialValue: Float, initialVelocity: Float, playTimeNanos: Long):
            Float {
        val playTimeMs: Long = playTimeNanos / 1000000
        val scale = initialVelocity / friction
        return scale * exp((friction * playTimeMs / 1000.0f).toDouble()).toFloat() + (initialValue - scale)
    }

    override fun getVelocityAtTime(initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMs: Long = playTimeNanos / 1000000
        return initialVelocity * exp((playTimeMs / 1000.0f * friction).toDouble()).toFloat()
    }
}
