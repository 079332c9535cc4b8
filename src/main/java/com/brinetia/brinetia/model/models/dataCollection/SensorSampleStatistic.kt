/*
 * Keeps running means of the first momentOrder powers of each component of incoming sample
 * vectors, so row k-1 holds the mean of x^k per dimension. updateValues folds one vector into
 * every row and resetStatistic zeroes the table and count. The getters, updateValues and
 * resetStatistic all synchronize on the instance, and values returns the live table rather than a
 * copy.
 */
package com.brinetia.brinetia.model.models.dataCollection

import kotlin.math.pow

class SensorSampleStatistic(private val momentOrder: Int, private val dimensionSize: Int) {

    private var _values: MutableList<MutableList<Float>> = MutableList(momentOrder) { rowIndex ->
        MutableList(dimensionSize) { colIndex ->
            0F
        }
    }

    private var _sampleSize: Int = 0

    val sampleSize: Int
        @Synchronized get() = this._sampleSize

    val values: List<List<Float>>
        @Synchronized get() = this._values

    @Synchronized
    fun resetStatistic() {
        this._sampleSize = 0
        this._values = MutableList( momentOrder) { rowIndex ->
            MutableList(dimensionSize) { colIndex ->
                0F
            }
        }
    }

    @Synchronized
    fun updateValues(newValues: FloatArray) {
        // The count is raised before the loop so computeRollingMean divides by a size that
        // includes this vector; the first vector gives size 1 and so its powers are copied in as
        // they are.
        this._sampleSize += 1

        // This loop variable shadows the momentOrder property and runs from power 1, so power 1
        // lands in row 0.
        for (momentOrder in 1 .. momentOrder) {
            for (dim in newValues.indices) {
                this._values[momentOrder - 1][dim] =
                    computeRollingMean(
                        this._values[momentOrder - 1][dim],
                        newValues[dim].pow(momentOrder),
                        this._sampleSize
                    )
            }
        }
    }

    /**
     * Example: old mean 2 over two values, new value 5, new size 3 gives 2 + (5 - 2) / 3 = 3, the
     * mean of 1, 3 and 5.
     */
    fun computeRollingMean(oldMean: Float, newValue: Float, newSize: Int): Float {
        // Δ = (C_t - C_{t-1}) / size(C) = (X - C_{t-1}) / size(C)
        // C_t = C_{t-1} + Δ
        return oldMean + (newValue - oldMean) / (newSize)
    }
}
