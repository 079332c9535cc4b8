package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * ContentScaler scales a source size to a destination size with customized scaling behavior.
 *
 * Common content scalers are provided in the [Scales] class.
 */
fun interface ContentScaler {
    /**
     * Scales a source size [src] into a destination size [dst].
     */
    fun Scale(src: Long, dst: Long): Long

    /**
     * Collection of the most common [ContentScaler] values.
     */
    object Scales {
        /**
         * Scale according to the ContentScale rules [ContentScale.Fit].
         */
        val Fit: ContentScaler = FitScale()
        /**
         * Scale according to the ContentScale rules [ContentScale.FillWidth].
         */
        val FillWidth: ContentScaler = FillWidthScale()
        /**
         * Scale according to the ContentScale rules [ContentScale.FillHeight].
         */
        val FillHeight: ContentScaler = FillHeightScale()
        /**
         * Scale according to the ContentScale rules [ContentScale.FillBounds].
         */
        val FillBounds: ContentScaler = FillBoundsScale()
        /**
         * Scale according to the ContentScale rules [ContentScale.Crop].
         */
        val Crop: ContentScaler = CropScale()
        val None: ContentScaler = NoneScale()
        /**
         * Keep the source size when it fits into the destination, otherwise scale down to fit.
         */
        val ScaleDown: ContentScaler = ScaleDownScale()

        /**
         * No check is made for a zero source side before dividing.
         */
        private class FitScale : ContentScaler {
            override fun Scale(src: Long, dst: Long): Long {
                // The smaller ratio keeps both sides inside dst; e.g. src 200x100 into dst 100x100
                // gives min(0.5, 1.0) = 0.5.
                val scale = min(
                    PackedSize.width(dst) / PackedSize.width(src),
                    PackedSize.height(dst) / PackedSize.height(src)
                )
                return ScaleFactors.pack(scale, scale)
            }
        }

        private class FillBoundsScale : ContentScaler {
            override fun Scale(src: Long, dst: Long): Long {
                // Each axis scales independently, so aspect ratio is not kept; 200x100 into
                // 100x100 gives 0.5 by 1.0.
                return ScaleFactors.pack(
                    PackedSize.width(dst) / PackedSize.width(src),
                    PackedSize.height(dst) / PackedSize.height(src)
                )
            }
        }

        private class FillWidthScale : ContentScaler {
            override fun Scale(src: Long, dst: Long): Long {
                // Height is ignored, so the scaled height may exceed dst.
                val scale = PackedSize.width(dst) / PackedSize.width(src)
                return ScaleFactors.pack(scale, scale)
            }
        }

        private class FillHeightScale : ContentScaler {
            override fun Scale(src: Long, dst: Long): Long {
                val scale = PackedSize.height(dst) / PackedSize.height(src)
                return ScaleFactors.pack(scale, scale)
            }
        }

        private class CropScale : ContentScaler {
            override fun Scale(src: Long, dst: Long): Long {
                val scale = PackedSize.width(dst) / PackedSize.width(src)
                val relSrjScale = PackedSize.height(dst) / PackedSize.height(src)
                // The larger ratio covers dst fully; 200x100 into 100x100 gives 1.0, leaving a
                // width of 200 to be cropped.
                val maxScale = max(scale, relSrjScale)
                return ScaleFactors.pack(maxScale, maxScale)
            }
        }

        private class ScaleDownScale : ContentScaler {
            override fun Scale(src: Long, dst: Long): Long {
                // 1f only when both sides already fit; otherwise the same minimum ratio as Fit,
                // which is then below 1.
                return if (PackedSize.width(src) <= PackedSize.width(dst) &&
                    PackedSize.height(src) <= PackedSize.height(dst)
                ) {
                    ScaleFactors.pack(1f, 1f)
                } else {
                    val scale = min(
                        PackedSize.width(dst) / PackedSize.width(src),
                        PackedSize.height(dst) / PackedSize.height(src)
                    )
                    ScaleFactors.pack(scale, scale)
                }
            }
        }
    }
}
