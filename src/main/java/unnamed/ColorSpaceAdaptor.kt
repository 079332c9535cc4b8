/*
 * Moves RGB color spaces onto a default white point and builds Connectors between color spaces, on
 * top of small 3x3 matrix helpers. adaptWhitePoint builds a transform with chromaticAdaptation,
 * which takes both white points into the adaptation matrix's space, scales them channel by channel
 * and maps back. It then combines that transform with the space's own matrix. connect picks an
 * identity, an RGB-to-RGB or a general Connector. The helpers keep no state, and only
 * multiplyVector writes into its argument.
 */
package unnamed

// Matrices are 3x3 float arrays stored column by column.
object ColorSpaceAdaptor {
    /**
     * Non-RGB spaces are returned as they are. So are RGB spaces whose white point already matches
     * the default within whitePointsEqual's tolerance.
     */
    fun adaptWhitePoint(colorSpace: AbstractColorSpace): AbstractColorSpace {
        var result: AbstractColorSpace = colorSpace
        val whitePoint = WhitePoints.DEFAULT
        val adaptation: ChromaticAdaptation = ChromaticAdaptation.DEFAULT
        if (ColorModels.isSame(colorSpace.model, ColorModels.RGB))
        {
            val rgb: androidx.compose.ui.graphics.colorspace.Rgb = colorSpace as androidx.compose.ui.graphics.colorspace.Rgb

            if (!whitePointsEqual(rgb.a_7, whitePoint))
            {

                val dstXyz = whitePoint.toXyz()

                var transform =
                    chromaticAdaptation(adaptation.matrix, rgb.a_7.toXyz(), dstXyz)

                // multiply3x3(transform, rgb.b_6) applies rgb.b_6 first and the adaptation second,
                // because vectors are multiplied on the right.
                transform = multiply3x3(transform, rgb.b_6)
                // The new Rgb gets the default white point and the combined matrix. The other
                // arguments are copied from rgb, with -1 as the last.
                result = androidx.compose.ui.graphics.colorspace.Rgb(
                    rgb.a_5,
                    rgb.a_11,
                    whitePoint,
                    transform,
                    rgb.a_10,
                    rgb.c,
                    rgb.a_8,
                    rgb.b_5,
                    rgb.a_9,
                    -1
                )
            }
        }
        return result
    }

    fun chromaticAdaptation(
        matrix: FloatArray,
        srcWhitePoint: FloatArray,
        dstWhitePoint: FloatArray
    ): FloatArray {
        // Both white-point arrays passed in are overwritten in place with their values in the
        // matrix's space.
        multiplyVector(matrix, srcWhitePoint)
        multiplyVector(matrix, dstWhitePoint)
        // The result is inverse(matrix) times diag(dst/src) times matrix. For example, if the
        // white points map to (1, 1, 1) and (2, 1, 0.5), the middle factor is diag(2, 1, 0.5). A
        // zero source component makes the ratio Infinity or NaN.
        return multiply3x3(invert3x3(matrix), multiplyDiagonal(floatArrayOf(dstWhitePoint[0] / srcWhitePoint[0],
            dstWhitePoint[1] / srcWhitePoint[1], dstWhitePoint[2] / srcWhitePoint[2]), matrix))
    }

    /**
     * Two points count as equal when they are the same object, or when x and y each differ by less
     * than 0.001. For example, x values 0.5000 and 0.5004 differ by 0.0004 and match.
     */
    fun whitePointsEqual(a: ChromaticityPoint, b: ChromaticityPoint): Boolean {
        if (a === b)
        {
            return true
        }
        return if (Math.abs(a.x - b.x) < 0.001f && Math.abs(
                a.y - b.y
            ) < 0.001f
        ) true else false
    }

    /**
     * destination defaults to sRGB. The identity connector is chosen only when both arguments are
     * the same object, not merely equal spaces. Two RGB-model spaces get RgbConnector, and
     * anything else gets the general Connector.
     */
    fun connect(
        source: AbstractColorSpace,
        destination: AbstractColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
    ): androidx.compose.ui.graphics.colorspace.Connector {
        val connector: androidx.compose.ui.graphics.colorspace.Connector
        if (source === destination)
        {
            connector = androidx.compose.ui.graphics.colorspace.Connector.identity(source)
        }
        else if (ColorModels.isSame(source.model, ColorModels.RGB) && ColorModels.isSame(
                destination.model, ColorModels.RGB
            )
        )
        {
            connector = androidx.compose.ui.graphics.colorspace.Connector.RgbConnector(
                source as androidx.compose.ui.graphics.colorspace.Rgb,
                destination as androidx.compose.ui.graphics.colorspace.Rgb,
                0
            )
        }
        else
        {
            connector = androidx.compose.ui.graphics.colorspace.Connector(source, destination, 0)
        }
        return connector
    }

    /**
     * Inverts by cofactors, reading entries column by column, so m01 is m[3]. c00, c01 and c02 are
     * the first-row cofactors, det expands along that row, and each output entry is a cofactor
     * over det. A singular matrix gives det 0, so the entries become Infinity or NaN.
     */
    fun invert3x3(m: FloatArray): FloatArray {
        val m00: Float = m[0]
        val m01: Float = m[3]
        val m02: Float = m[6]
        val m10: Float = m[1]
        val m11: Float = m[4]
        val m12: Float = m[7]
        val m20: Float = m[2]
        val m21: Float = m[5]
        val m22: Float = m[8]
        val c00: Float = m11 * m22 - m12 * m21
        val c01: Float = m12 * m20 - m10 * m22
        val c02: Float = m10 * m21 - m11 * m20
        val det: Float = m02 * c02 + (m01 * c01 + m00 * c00)
        val inverse: FloatArray = FloatArray(m.size)
        inverse[0] = c00 / det
        inverse[1] = c01 / det
        inverse[2] = c02 / det
        inverse[3] = (m02 * m21 - m01 * m22) / det
        inverse[4] = (m22 * m00 - m02 * m20) / det
        inverse[5] = (m20 * m01 - m21 * m00) / det
        inverse[6] = (m01 * m12 - m02 * m11) / det
        inverse[7] = (m02 * m10 - m12 * m00) / det
        inverse[8] = (m00 * m11 - m01 * m10) / det
        return inverse
    }

    /**
     * Computes lhs times rhs in column-by-column layout: product[c*3+r] is row r of lhs times
     * column c of rhs. For example, product[3] is row 0 of lhs times column 1 of rhs. Both arrays
     * need at least 9 entries.
     */
    fun multiply3x3(
        lhs: FloatArray,
        rhs: FloatArray
    ): FloatArray {
        val product: FloatArray = FloatArray(9)
        product[0] = lhs[0] * rhs[0] + lhs[3] * rhs[1] + lhs[6] * rhs[2]
        product[1] = lhs[1] * rhs[0] + lhs[4] * rhs[1] + lhs[7] * rhs[2]
        product[2] = lhs[2] * rhs[0] + lhs[5] * rhs[1] + lhs[8] * rhs[2]
        product[3] = lhs[0] * rhs[3] + lhs[3] * rhs[4] + lhs[6] * rhs[5]
        product[4] = lhs[1] * rhs[3] + lhs[4] * rhs[4] + lhs[7] * rhs[5]
        product[5] = lhs[2] * rhs[3] + lhs[5] * rhs[4] + lhs[8] * rhs[5]
        product[6] = lhs[0] * rhs[6] + lhs[3] * rhs[7] + lhs[6] * rhs[8]
        product[7] = lhs[1] * rhs[6] + lhs[4] * rhs[7] + lhs[7] * rhs[8]
        product[8] = lhs[2] * rhs[6] + lhs[5] * rhs[7] + lhs[8] * rhs[8]
        return product
    }

    /**
     * Scales row i of rhs by lhs[i], which is the same as diag(lhs) times rhs. For example, lhs
     * (2, 1, 1) doubles rhs[0], rhs[3] and rhs[6].
     */
    fun multiplyDiagonal(lhs: FloatArray, rhs: FloatArray): FloatArray {
        val product: FloatArray = FloatArray(9)
        product[0] = lhs[0] * rhs[0]
        product[1] = lhs[1] * rhs[1]
        product[2] = lhs[2] * rhs[2]
        product[3] = lhs[0] * rhs[3]
        product[4] = lhs[1] * rhs[4]
        product[5] = lhs[2] * rhs[5]
        product[6] = lhs[0] * rhs[6]
        product[7] = lhs[1] * rhs[7]
        product[8] = lhs[2] * rhs[8]
        return product
    }

    /**
     * x, y and z are copied first so that every row of the product reads the original components
     * while rhs is overwritten.
     */
    fun multiplyVector(lhs: FloatArray, rhs: FloatArray) {
        val x: Float = rhs[0]
        val y: Float = rhs[1]
        val z: Float = rhs[2]
        rhs[0] = lhs[0] * x + lhs[3] * y + lhs[6] * z
        rhs[1] = lhs[1] * x + lhs[4] * y + lhs[7] * z
        rhs[2] = x * lhs[2] + y * lhs[5] + z * lhs[8]
    }
}
