/*
 * Blends two ShapeData keyframes and turns the result into an android.graphics.Path. g fills the
 * reused tempShapeData with a blend of the start and end shapes at keyframeProgress, passes it
 * through any shapeModifiers, then rebuilds tempPath from the resulting curves. Both temporaries
 * live as long as the object, so every call overwrites and returns the same Path instance; a
 * caller must finish with it before the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    /**
     * Scratch shape rewritten on every g call; its curve list is grown or trimmed to match the
     * keyframes rather than reallocated.
     */
    public final ShapeData tempShapeData = new ShapeData();
    public final Path tempPath = new Path();

    public PathKeyframeAnimation(final List keyFrames) {
        super(keyFrames);

    }

    @Override
    public final Path g(final KeyframeData keyframe, final float keyframeProgress) {
        final ShapeData startShapeData = (ShapeData) keyframe.startValue;
        final ShapeData endShapeData = (ShapeData) keyframe.endValue;

        if (tempShapeData.initialPoint == null) {
            tempShapeData.initialPoint = new PointF();
        }

        // The blend is closed if either keyframe is, so an open start and a closed end give a
        // closed result at every progress.
        tempShapeData.closed = startShapeData.closed || endShapeData.closed;

        if (startShapeData.curves.size() != endShapeData.curves.size()) {
            Logger2.logWarningOnce(
                    "Curves must have the same number of control points. Shape 1: "
                            + startShapeData.curves.size()
                            + "\tShape 2: "
                            + endShapeData.curves.size()
            );
        }
        // Only the first min(start, end) curves are blended: with 5 and 3 curves, the 2 extra
        // start curves are dropped after the warning.
        int minCurves = Math.min(startShapeData.curves.size(), endShapeData.curves.size());
        if (tempShapeData.curves.size() < minCurves) {
            for (int i = tempShapeData.curves.size(); i < minCurves; i++) {
                tempShapeData.curves.add(new CubicCurveData());
            }
        } else if (tempShapeData.curves.size() > minCurves) {
            // Trims from the end, so CubicCurveData objects at lower indices keep being reused.
            for (int i = tempShapeData.curves.size() - 1; i >= minCurves; i--) {
                tempShapeData.curves.remove(tempShapeData.curves.size() - 1);
            }
        }

        PointF startPoint = startShapeData.initialPoint;
        PointF endPoint = endShapeData.initialPoint;
        // Y is a linear blend, so start 10 and end 30 at progress 0.25 give 15; x uses
        // MathUtils.interpolate over the same two values.
        tempShapeData.moveTo(
                MathUtils.interpolate(endPoint.x, startPoint.x, keyframeProgress, startPoint.x),
                (endPoint.y - startPoint.y) * keyframeProgress + startPoint.y);

        for (int i = tempShapeData.curves.size() - 1; i >= 0; i--) {
            CubicCurveData startCubicCurve = (CubicCurveData) startShapeData.curves.get(i);
            CubicCurveData endCubicCurve = (CubicCurveData) endShapeData.curves.get(i);
            PointF cp1 = startCubicCurve.inTangent;
            PointF cp2 = startCubicCurve.outTangent;
            PointF vertex = startCubicCurve.vertex;
            PointF endCp1 = endCubicCurve.inTangent;
            PointF endCp2 = endCubicCurve.outTangent;
            PointF endVertex = endCubicCurve.vertex;
            ((CubicCurveData) tempShapeData.curves.get(i)).inTangent.set(
                    MathUtils.interpolate(endCp1.x, cp1.x, keyframeProgress, cp1.x),
                    MathUtils.interpolate(endCp1.y, cp1.y, keyframeProgress, cp1.y));
            ((CubicCurveData) tempShapeData.curves.get(i)).outTangent.set(
                    MathUtils.interpolate(endCp2.x, cp2.x, keyframeProgress, cp2.x),
                    MathUtils.interpolate(endCp2.y, cp2.y, keyframeProgress, cp2.y));
            ((CubicCurveData) tempShapeData.curves.get(i)).vertex.set(
                    MathUtils.interpolate(endVertex.x, vertex.x, keyframeProgress, vertex.x),
                    MathUtils.interpolate(endVertex.y, vertex.y, keyframeProgress, vertex.y));
        }
        ShapeData shapeData = tempShapeData;
        // Modifiers run from the last list entry to the first, each taking the previous output, so
        // the result may be a modifier's own object rather than tempShapeData.
        if (shapeModifiers != null) {
            for (int i = shapeModifiers.size() - 1; i >= 0; i--) {
                shapeData = shapeModifiers.get(i).modify(shapeData);
            }
        }

        // Build the path from the (possibly modified) shape data.
        Path path = tempPath;
        path.reset();
        PointF initialPoint = shapeData.initialPoint;
        path.moveTo(initialPoint.x, initialPoint.y);
        // ShapeUtils.currentPoint is shared static state holding the pen position; it is reset to
        // the initial point here and moved to each vertex below.
        ShapeUtils.currentPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < shapeData.curves.size(); i++) {
            CubicCurveData curveData = (CubicCurveData) shapeData.curves.get(i);
            PointF cp1 = curveData.inTangent;
            PointF cp2 = curveData.outTangent;
            PointF vertex = curveData.vertex;
            PointF currentPoint = ShapeUtils.currentPoint;
            // A curve whose first control point sits on the pen and whose second sits on its
            // vertex is a straight segment, so lineTo replaces cubicTo.
            if (cp1.equals(currentPoint) && cp2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }
            currentPoint.set(vertex.x, vertex.y);
        }
        if (shapeData.closed) {
            path.close();
        }
        return tempPath;
    }

    public List<ShapeModifier> shapeModifiers;
}
