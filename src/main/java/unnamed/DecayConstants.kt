package unnamed

import kotlin.math.ln

/**
 * The constant works out to about 2.358, because ln(0.78)/ln(0.9) ≈ -0.2485/-0.1054.
 */
object DecayConstants {
    // Power to which 0.9 must be raised to give 0.78.
    val LOG_DECAY_RATIO = (ln(0.78) / ln(0.9)).toFloat()
}
