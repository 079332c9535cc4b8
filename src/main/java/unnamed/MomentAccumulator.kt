package unnamed

import kotlin.math.pow

/**
 * Keeps the running means of the first [momentOrder] powers of each of the
 * [dimensionSize] components of the accumulated samples.
 */
class MomentAccumulator constructor(private val momentOrder: Int, private val dimensionSize: Int) {
    @get:Synchronized
    var sampleSize = 0
        private set
    @get:Synchronized
    var valueMatrix: List<MutableList<Float>>
        private set

    /**
     * Clears all accumulated samples.
     */
    @Synchronized
    fun reset() {
        sampleSize = 0
        valueMatrix = run {
            val outer = ArrayList<MutableList<Float>>(momentOrder)
            repeat(momentOrder) {
                val matrix = ArrayList<Float>(dimensionSize)
                repeat(dimensionSize) {
                    matrix.add(0f)
                }
                outer.add(matrix)
            }
            outer
        }
    }

    /**
     * Adds [value] as a new sample and updates the running mean of each moment.
     */
    @Synchronized
    fun accumulate(value: FloatArray) {
        // Incremented before dividing, so the first sample divides by 1 and replaces the initial
        // zero.
        sampleSize++
        for (k in 0 until momentOrder) {
            val momentIndex = k + 1
            val momentArray = valueMatrix[k]
            // Indices follow value. A value longer than dimensionSize throws
            // IndexOutOfBoundsException; a shorter one leaves the trailing means unchanged.
            for (i in value.indices) {
                // Running mean of value^(k+1). For samples 2 and 4, the first moment goes 2 then
                // 3, and the second goes 4 then (16-4)/2+4 = 10.
                momentArray[i] = (value[i].pow(momentIndex) - momentArray[i]) / sampleSize + momentArray[i]
            }
        }
    }

    /**
     * Builds the same zero matrix as reset: momentOrder rows of dimensionSize zeros.
     */
    init {
        val list = ArrayList<MutableList<Float>>(momentOrder)
        repeat(momentOrder) {
            val inner = ArrayList<Float>(dimensionSize)
            repeat(dimensionSize) {
                inner.add(0f)
            }
            list.add(inner)
        }
        valueMatrix = list
    }
}
