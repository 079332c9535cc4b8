/*
 * Operations over vector values: a threshold, a Long dot product, addition, and two time-based
 * interpolations from a start value to an end value.
 */
package unnamed

interface VectorSpace<V : VectorValue> {
    val threshold: Float

    fun dot(v1: VectorValue, v2: VectorValue): Long

    fun add(v1: VectorValue, v2: VectorValue): VectorValue

    fun interpolate(time: Long, start: VectorValue, end: VectorValue): VectorValue

    fun interpolateAt(time: Long, start: VectorValue, end: VectorValue): VectorValue
}
