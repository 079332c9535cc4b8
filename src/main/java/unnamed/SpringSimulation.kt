/*
 * Finds a damped spring's position and velocity after a given time from a starting value and
 * velocity. It uses the closed-form solution for the overdamped, critically damped or underdamped
 * case. The roots and damped frequency depend only on the damping ratio and natural frequency.
 * They are computed on the first call and cached behind mStarted, so those two fields must be set
 * before that call or mStarted reset afterwards. The final position is read on every call. Both
 * Float results are packed into one Long.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class SpringSimulation {
    /**
     * Damping ratio of the spring; 1 is critically damped.
     */
    @JvmField var mDampingRatio = 1.0f

    /**
     * Resonant frequency of the spring system
     */
    @JvmField var mNaturalFreq = sqrt(50.0)

    /**
     * Final resting position of the system at equilibrium
     */
    @JvmField var mFinalPosition: Float = 1.0f

    /**
     * Whether the spring coefficients have been computed
     */
    @JvmField var mStarted : Boolean = false

    /**
     * Filled by computeValues: mDampedFreq only for ratios in [0, 1), the two gammas only for
     * ratios above 1; otherwise each stays 0.
     */
    @JvmField var mDampedFreq: Double = 0.0
    @JvmField var mGammaMinus: Double = 0.0
    @JvmField var mGammaPlus: Double = 0.0

    fun computeValues(
        value: Float,
        velocity: Float,
        time: Long
    ): Long {
        if (!mStarted) {
            // Float.MAX_VALUE acts as the unset marker for the final position.
            if (mFinalPosition == Float.MAX_VALUE) {
                throw IllegalStateException("Error: Final position of the spring must be set " +
                        "before the animation starts")
            }
            val dampingRatioSquared = mDampingRatio.toDouble() * mDampingRatio.toDouble()
            if (mDampingRatio > 1) {
                // These are the characteristic roots. With ratio 2 and frequency √50 ≈ 7.07,
                // gammaPlus ≈ (1.732 − 2)·7.07 ≈ −1.89 and gammaMinus ≈ −3.732·7.07 ≈ −26.4.
                mGammaPlus = sqrt(dampingRatioSquared - 1) * mNaturalFreq + -mDampingRatio * mNaturalFreq
                mGammaMinus = -mDampingRatio * mNaturalFreq - sqrt(dampingRatioSquared - 1) * mNaturalFreq
            } else if (mDampingRatio >= 0 && mDampingRatio < 1) {
                // With ratio 0.5, the damped frequency is √0.75·7.07 ≈ 6.12 rad/s.
                mDampedFreq = sqrt(1 - dampingRatioSquared) * mNaturalFreq
            }
            mStarted = true
        }
        // The solution works in displacement from equilibrium, and the final position is added
        // back at the end.
        val valueB = (value - mFinalPosition).toDouble()
        // Time arrives in milliseconds and is converted to seconds, so 500 becomes 0.5.
        val timeL = time / 1e3
        val velocityD = velocity.toDouble()
        val A: Double
        val B: Double
        val velocity1: Double
        val value1: Double
        if (mDampingRatio > 1) {
            // A and B are chosen so that at t = 0, A + B equals the displacement and A·gammaMinus
            // + B·gammaPlus equals the starting velocity.
            A = valueB - (mGammaMinus * valueB - velocityD) / (mGammaMinus - mGammaPlus)
            B = (valueB * mGammaMinus - velocityD) / (mGammaMinus - mGammaPlus)
            value1 = (exp(mGammaPlus * timeL) * B + exp(mGammaMinus * timeL) * A)
            velocity1 = (exp(mGammaPlus * timeL) * (B * mGammaPlus) + exp(mGammaMinus * timeL) * (A * mGammaMinus))
        } else if (mDampingRatio == 1.0f) {
            // The critical case is picked by exact float equality. With x = 1 and v = 0 at t = 0,
            // A = ω and B = 1, giving value 1 and velocity ω − ω = 0.
            A = mNaturalFreq * valueB + velocityD
            B = (A * timeL + valueB)
            value1 = (exp(-mNaturalFreq * timeL) * B)
            velocity1 = (exp(-mNaturalFreq * timeL) * A + exp(-mNaturalFreq * timeL) * B * -mNaturalFreq)
        } else {
            val invDampedFreq = 1 / mDampedFreq
            // At t = 0, value1 equals the displacement and velocity1 reduces to A·ωd − ζω·x, which
            // equals the starting velocity.
            A = (mDampingRatio * mNaturalFreq * valueB + velocityD) * invDampedFreq
            val decay = exp(-mDampingRatio * mNaturalFreq * timeL)
            value1 = decay * (sin(mDampedFreq * timeL) * A + cos(mDampedFreq * timeL) * valueB)
            velocity1 = (cos(mDampedFreq * timeL) * (A * mDampedFreq)
                    + sin(mDampedFreq * timeL) * (-mDampedFreq * valueB)) * decay
                    + -mNaturalFreq * value1 * mDampingRatio
        }

        val newValue: Float = (value1 + mFinalPosition).toFloat()
        val newVelocity: Float = velocity1.toFloat()
        // Raw IEEE bits keep both floats exact. The mask stops the sign-extended bits of a
        // negative velocity from overwriting the position half. Decode with Float.fromBits((packed
        // shr 32).toInt()) and Float.fromBits(packed.toInt()).
        val vConverted = newVelocity.toBits().toLong()
        val xConverted = newValue.toBits().toLong()
        // Position bits in the high half, velocity bits in the low half
        return xConverted.shl(32) or (vConverted and 0xffffffffL)
    }
}
