/*
 * Turns each incoming packed size into a Size and passes it to upstream. The Unspecified marker
 * maps to Size.Unspecified. Values that the half-pixel check rejects are not forwarded. Otherwise
 * each side is rounded to whole pixels, and an infinite side becomes Dimension.Undefined.
 */
package unnamed

import kotlin.math.roundToInt

class SizeFlowMapper<T>(
    val upstream: SuspendingFlowCollector<Size>,
) : SuspendingFlowCollector<T> {
    override suspend fun collect(value: T) {
        val packed = (value as PackedSize).packedValue
        val size =
            when {
                packed == PackedSize.Unspecified -> Size.Unspecified
                // Sizes below half a pixel (or NaN) are not forwarded
                !(PackedSize.width(packed) >= 0.5f && PackedSize.height(packed) >= 0.5f) -> null
                else -> {
                    val width = PackedSize.width(packed)
                    val height = PackedSize.height(packed)
                    // Example: 10.4 by 3.6 becomes Pixels(10) by Pixels(4).
                    Size(
                        width = if (width.isInfinite() || width.isNaN()) Dimension.Undefined else Dimension.Pixels(width.roundToInt()),
                        height = if (height.isInfinite() || height.isNaN()) Dimension.Undefined else Dimension.Pixels(height.roundToInt()),
                    )
                }
            }
        if (size != null) {
            upstream.collect(size)
        }
    }
}
