package unnamed

import com.brinetia.brinetia.imageutils.CircleCount

/**
 * A row of four multiplier circles (3px apart) drawn in circleColor over outlineColor, filled up to
 * the progress given, as on the discover-weekly cards.
 */
class RingDrawable(circleColor: Int, outlineColor: Int, radius: Int, strokeWidth: Float) :
    CircleCount(circleColor, 0, outlineColor, radius.toFloat(), strokeWidth, 4, 3) {

    fun setProgress(progress: Float) {
        setMultiplier(progress)
    }
}
