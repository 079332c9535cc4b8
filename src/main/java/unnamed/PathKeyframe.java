/*
 * Point keyframe that copies another keyframe's values, interpolators and frame range, and builds
 * a Path from its start point to its end point. The path is a straight line unless both control
 * points of the source keyframe are set and at least one has nonzero length; in that case it is a
 * cubic curve.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe<PointF> {

    public final Keyframe startKeyframe;
    /**
     * Stays unchanged when either end is null or start equals end, so it may remain null.
     */
    public Path cachedPath;

    public PathKeyframe(com.airbnb.lottie.c composition, Keyframe keyframe) {
        super(composition, (PointF) keyframe.startValue, (PointF) keyframe.endValue, keyframe.interpolator,
                keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.startKeyframe = keyframe;
        // The path is built only here and in later explicit calls; changing the values alone does
        // not rebuild it.
        updatePath();
    }

    public final void updatePath() {
        boolean equals = endValue != null && startValue != null
                && ((PointF) startValue).equals(((PointF) endValue).x, ((PointF) endValue).y);
        if (startValue == null || endValue == null || equals) {
            return;
        }
        PointF pointF = startKeyframe.controlPoint1;
        PointF pointF2 = startKeyframe.controlPoint2;

        ThreadLocal threadLocal = com.airbnb.lottie.utils.a.a;
        Path path = new Path();
        PointF pointF3 = (PointF) startValue;
        path.moveTo(pointF3.x, pointF3.y);
        PointF pointF4 = (PointF) endValue;
        if (pointF == null || pointF2 == null || (pointF.length() == 0.0f && pointF2.length() == 0.0f)) {
            path.lineTo(pointF4.x, pointF4.y);
        } else {
            // Control points are offsets from the ends: start (0,0), end (10,0), cp1 (2,3) and cp2
            // (-2,3) give absolute controls (2,3) and (8,3).
            path.cubicTo(pointF3.x + pointF.x, pointF3.y + pointF.y, pointF4.x + pointF2.x, pointF4.y + pointF2.y, pointF4.x, pointF4.y);
        }
        cachedPath = path;
    }

}
