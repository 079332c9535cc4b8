/*
 * Builds an Android LinearGradient from packed start and end points, a list of colours with
 * optional stops, and a tile-mode index. The inputs are validated before the arrays are built.
 */
package unnamed

import android.graphics.LinearGradient
import androidx.compose.ui.graphics.toAndroidTileMode

object GradientFactory {
	fun createLinearGradient(shaderIndex: Int, packedStart: Long, packedEnd: Long, colors: List<*>, stops: List<*>?): LinearGradient {
		GradientUtils.validate(colors, stops)
		val colorCount = GradientUtils.colorCount(colors)
		val startX = PackedPoint.x(packedStart)
		val startY = PackedPoint.y(packedStart)
		val endX = PackedPoint.x(packedEnd)
		val endY = PackedPoint.y(packedEnd)
		val colorArray = GradientUtils.colorArray(colorCount, colors)
		// Stops are built with the colour count and colours as well, so they line up with
		// colorArray.
		val stopArray = GradientUtils.stops(colorCount, stops, colors)

		return LinearGradient(
			startX,
			startY,
			endX,
			endY,
			colorArray,
			stopArray,
			androidx.compose.ui.graphics.TileMode(shaderIndex).toAndroidTileMode()
		)
	}
}
