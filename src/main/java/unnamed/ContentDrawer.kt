package unnamed

import androidx.compose.ui.graphics.i
import androidx.compose.ui.node.p0

/**
 * Supertype of DrawDelegate, with the members DrawDelegate overrides.
 */
interface ContentDrawer {
    fun draw(): Unit
    fun drawPathWithBrush(path: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawCircle(color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawRoundRectWithBrush(brush: Brush,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawImage(image: ImageBitmap,
        topLeft: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawImageRect(image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,
        filterQuality: Int,): Unit
    fun drawPoints(points: ArrayList<*>,
        color: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: MarkerInterface?,
        alpha: Float,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawLineWithBrush(brush: Brush,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: MarkerInterface?,
        alpha: Float,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawLineWithColor(color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: MarkerInterface?,
        alpha: Float,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawRectWithColor(color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawRoundRectWithColor(color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawArc(color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawPathWithColor(path: Path,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun drawRectWithBrush(brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: i?,
        blendMode: Int,): Unit
    fun currentDrawContext(): DrawContext
    fun size(): Long
    val layoutDirection: LayoutDirection
    fun pxToDp(value: Float): Float
    fun fontScale(): Float
    fun center(): Long
    fun intToDp(value: Int): Float
    fun dpToPx(value: Float): Float
    fun unitToPx(value: Long): Float
    fun sizeToDp(value: Long): Long
    fun density(): Float
    fun roundUnitToPx(value: Long): Int
    fun unitToDp(value: Long): Float
    fun roundDpToPx(value: Float): Int
    fun dpSizeToPx(value: Long): Long
}
