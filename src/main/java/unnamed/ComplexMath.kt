/*
 * Square root of a real number, for example sqrt(-4.0) gives ComplexNumber(0.0, 2.0).
 */
package unnamed

object ComplexMath {
    @JvmStatic
    fun sqrt(x: Double): ComplexNumber {
        return if (x < 0) {
            ComplexNumber(0.0, Math.sqrt(Math.abs(x)))
        } else ComplexNumber(Math.sqrt(x), 0.0)
    }
}
