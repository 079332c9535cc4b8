/*
 * Applies 4x4 matrices, stored column-major in float arrays, to 2D points and rectangles, and
 * resets or translates such matrices in place. Points travel as packed Long offsets:
 * transformPacked unpacks them with PackedOffset, maps them and repacks them with OffsetPacker,
 * and transformRect sends each rectangle corner through it. Arrays need at least 16 elements,
 * since index 15 is read and written.
 */
package unnamed

import java.util.Arrays

class Matrix4Utils {

    companion object {

        @JvmStatic
        fun transformPacked(input: Long, matrix: FloatArray): Long {
            val x = PackedOffset.x(input)
            val y = PackedOffset.y(input)
            // Treats the point as (x, y, 0, 1), so the z column (indices 8–11) drops out; a matrix
            // with m[12] = 5 and w left at 1 maps (1, 2) to (6, 2).
            val vx = matrix[0] * x + matrix[4] * y + matrix[12]
            val vy = matrix[1] * x + matrix[5] * y + matrix[13]
            val vw = matrix[3] * x + matrix[7] * y + matrix[15]

            // perspective divide; a degenerate w collapses the point to 0
            val invW = (1f / vw).let { if (it.isInfinite() || it.isNaN()) 0f else it }

            return OffsetPacker.pack(vx * invW, vy * invW)
        }

        /**
         * Replaces rect in place with the axis-aligned bounds of its four mapped corners;
         * mirroring x (m[0] = -1) turns left 0, right 2 into left -2, right 0.
         */
        @JvmStatic
        fun transformRect(matrix: FloatArray, rect: BoundsRect) {
            val lt = transformPacked(OffsetPacker.pack(rect.left, rect.top), matrix)
            val lb = transformPacked(OffsetPacker.pack(rect.left, rect.bot), matrix)
            val rt = transformPacked(OffsetPacker.pack(rect.right, rect.top), matrix)
            val rb = transformPacked(OffsetPacker.pack(rect.right, rect.bot), matrix)

            rect.left = Math.min(Math.min(PackedOffset.x(lt), PackedOffset.x(lb)), Math.min(PackedOffset.x(rt), PackedOffset.x(rb)))
            rect.top = Math.min(Math.min(PackedOffset.y(lt), PackedOffset.y(lb)), Math.min(PackedOffset.y(rt), PackedOffset.y(rb)))
            rect.right = Math.max(Math.max(PackedOffset.x(lt), PackedOffset.x(lb)), Math.max(PackedOffset.x(rt), PackedOffset.x(rb)))
            rect.bot = Math.max(Math.max(PackedOffset.y(lt), PackedOffset.y(lb)), Math.max(PackedOffset.y(rt), PackedOffset.y(rb)))
        }

        @JvmStatic
        fun identity(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        @JvmStatic
        fun setIdentity(matrix: FloatArray) {
            (0 until 4).forEach { row ->
                (0 until 4).forEach { col ->
                    matrix[col * 4 + row] = if (row == col) 1f else 0f
                }
            }
        }

        /**
         * Right-multiplies by a translation of (x, y, 0), so points shift before the existing
         * transform; on identity with x = 3, y = 4 it sets m[12] = 3 and m[13] = 4.
         */
        @JvmStatic
        fun setTranslation(matrix: FloatArray, x: Float, y: Float) {
            matrix[12] = matrix[0] * x + matrix[4] * y + matrix[8] * 0f + matrix[12]
            matrix[13] = matrix[1] * x + matrix[5] * y + matrix[9] * 0f + matrix[13]
            matrix[14] = matrix[2] * x + matrix[6] * y + matrix[10] * 0f + matrix[14]
            matrix[15] = matrix[3] * x + matrix[7] * y + matrix[11] * 0f + matrix[15]
        }
    }


    class MatrixMarker

    override operator fun equals(other: Any?): Boolean = other is Matrix4Utils

    override fun hashCode(): Int = Arrays.hashCode(null as FloatArray?)

    override fun toString(): String {
        StringBuilder().append("\n            |")
        throw NullPointerException()
    }

}
