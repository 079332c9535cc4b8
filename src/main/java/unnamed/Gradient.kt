/*
 * Immutable descriptions of linear and radial gradients, each of which builds a GradientShader on
 * demand. Both take either a plain colors list or explicit (position, color) stops. createShader
 * uses the stops whenever that list is non-empty and otherwise passes the colors without
 * positions. toString shows the blend mode through BlendModeNames.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import kotlin.Pair

abstract class Gradient {
    /**
     * Integer blend mode code. The linear variant defaults it to 4 and the radial variant to 3.
     */
    abstract val blendMode: Int
    /**
     * The base scale is 1 on both axes, and only the radial variant lets callers set other values.
     */
    open val scaleX: Float get() = 1f
    open val scaleY: Float get() = 1f
    abstract fun createShader(): GradientShader

    data class LinearGradient2(
        override val blendMode: Int = 4,
        val colors: List<Color> = emptyList(),
        val colorStops: List<Pair<Float, Color>> = emptyList(),
        val angleInDegrees: Float = 135f
    ) :
        Gradient() {
        override fun createShader(): GradientShader {
            return if (colorStops.isNotEmpty()) {
                // Stops are split into two parallel lists with matching indices. For example,
                // [(0f, red), (1f, blue)] gives colors [red, blue] and positions [0f, 1f].
                val colorStopInColorValues = colorStops.map { Color(it.second.value) }
                val colorStopInFloats = colorStops.map { it.first.toFloat() }
                LinearGradientShader(
                    colors = colorStopInColorValues,
                    colorStops = colorStopInFloats,
                    degrees = angleInDegrees
                )
            } else {
                // The stops list is empty here, so the colors list alone is passed along with the
                // angle.
                LinearGradientShader(
                    colors = colors,
                    degrees = angleInDegrees
                )
            }
        }

        /**
         * Prints under the name LinearGradient, in place of the generated data-class text, with
         * the blend mode shown by name.
         */
        override fun toString(): String {
            return "LinearGradient(blendMode=" + BlendModeNames.nameOf(blendMode) + ", colors=" + colors +
                    ", colorStops=" + colorStops + ", angleInDegrees=" + angleInDegrees + ")"
        }
    }

    data class RadialGradient2(
        override val blendMode: Int = 3,
        val colors: List<Color> = emptyList(),
        val colorStops: List<Pair<Float, Color>> = emptyList(),
        val offset: Long = PackedPoint.DEFAULT,
        val radius: Float = Float.POSITIVE_INFINITY,
        override val scaleX: Float = 1f,
        override val scaleY: Float = 1f
    ) :
        Gradient() {
        /**
         * scaleX and scaleY are not passed to the shader; only toString and readers of these
         * properties see them.
         */
        override fun createShader(): GradientShader {
            return if (colorStops.isNotEmpty()) {
                val colorStopInColorValues = colorStops.map { Color(it.second.value) }
                val colorStopInFloats = colorStops.map { it.first.toFloat() }
                // tileMode is fixed at 0 on both paths, and the center comes from the packed
                // offset.
                RadialGradientShader(
                    colors = colorStopInColorValues,
                    colorStops = colorStopInFloats,
                    center = offset,
                    radius = radius,
                    tileMode = 0
                )
            } else {
                // The null stops argument is passed explicitly on this path.
                RadialGradientShader(
                    colors = colors,
                    colorStops = null,
                    center = offset,
                    radius = radius,
                    tileMode = 0
                )
            }
        }

        override fun toString(): String {
            // The offset is packed in a Long, so PackedPoint.format renders it in readable form.
            return "RadialGradient(blendMode=" + BlendModeNames.nameOf(blendMode) + ", colors=" + colors +
                    ", colorStops=" + colorStops + ", offset=" + PackedPoint.format(offset) +
                    ", radius=" + radius + ", scaleX=" + scaleX + ", scaleY=" + scaleY + ")"
        }
    }
}
