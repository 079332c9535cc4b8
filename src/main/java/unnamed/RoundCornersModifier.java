/*
 * Shape modifier that replaces corners of a ShapeData with curves sized by an animated radius. The
 * constructor hands radiusAnimation to layer.g and hands this object to radiusAnimation.a; f
 * invalidates the drawable. modify makes two passes over the curves. The first counts the output
 * curves needed and resizes cachedShape only when that count changes. The second writes every
 * output vertex and tangent into cachedShape and returns it, so the returned object is overwritten
 * or replaced by later calls.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class RoundCornersModifier implements ShapeModifier, BaseKeyframeAnimation.AnimationListener {
    /**
     * Factor that places the control points of a rounded corner.
     */
    private final static float ROUNDED_CORNER_MAGIC = 0.5519f;

    public ShapeData cachedShape;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation radiusAnimation;

    public RoundCornersModifier(final LottieDrawable drawable, final BaseLayer layer, final ShapeModifierContent modifier) {
        this.drawable = drawable;

        this.radiusAnimation = modifier.cornerRadius.b();
        layer.g(radiusAnimation);
        radiusAnimation.a(this);
    }

    @Override public final void d(final List contentsBefore, final List contentsAfter) {}

    /**
     * Invalidating the drawable is the only reaction to f; d ignores both content lists.
     */
    @Override public final void f() {
        drawable.invalidateSelf();
    }

    @Override public final ShapeData modify(final ShapeData shapeData) {
        final List<CubicCurveData> curves = shapeData.curves;

        // Two or fewer curves, or a zero radius, leave the input untouched, and it is returned as
        // is.
        if (curves.size() <= 2) {
            return shapeData;
        }

        final float radius = (Float) radiusAnimation.f();
        if (radius == 0) {
            return shapeData;
        }

        final List<CubicCurveData> originalCurves = shapeData.curves;
        final boolean shapeClosed = shapeData.closed;

        int newPointCount = 0;

        // First pass: the corner at the previous vertex counts as collinear when both the previous
        // out tangent and this curve's in tangent coincide with that vertex. Such a corner needs
        // two output curves and any other corner needs one, so a closed square of four straight
        // curves needs 8.
        for (int i = originalCurves.size() - 1; i >= 0; i--) {
            final CubicCurveData curve = originalCurves.get(i);
            final CubicCurveData prevCurve =
                    originalCurves.get(wrapIndex(i - 1, originalCurves.size()));

            // For an open shape, the first curve's previous vertex is the initial point, and its
            // tangent is taken as that point itself.
            final PointF prevVertex = i == 0 && !shapeClosed ? shapeData.initialPoint : prevCurve.vertex;
            final PointF prevOutTangent = i == 0 && !shapeClosed ? prevVertex : prevCurve.outTangent;
            final PointF inTangent = curve.inTangent;

            boolean isFirstOverClosingPoint =
                    !shapeData.closed && i == 0 && i == originalCurves.size() - 1;

            boolean pointIsCollinear =
                    prevOutTangent.equals(prevVertex) && inTangent.equals(prevVertex)
                            && !isFirstOverClosingPoint;

            if (pointIsCollinear) {
                newPointCount += 2;
            } else {
                newPointCount += 1;
            }
        }

        // cachedShape is rebuilt with fresh CubicCurveData only when it is missing or has the
        // wrong size; otherwise its curves are overwritten in place.
        if(cachedShape == null || cachedShape.curves.size() != newPointCount) {
            List<CubicCurveData> offsetCurves = new ArrayList<>(newPointCount);
            for (int i = 0; i < newPointCount; i++) {
                offsetCurves.add(new CubicCurveData());
            }
            cachedShape = new ShapeData(new PointF(0, 0), false, offsetCurves);
        }
        final ShapeData newShapeData = cachedShape;

        newShapeData.closed = shapeClosed;

        final PointF vertex = shapeData.initialPoint;
        // Output starts at the input's initial point; a collinear corner at i == 0 later moves
        // this start to the first cut point.
        newShapeData.moveTo(vertex.x, vertex.y);

        final List<CubicCurveData> newCurves = newShapeData.curves;

        // pointIndex walks the output curves and must end at newPointCount: collinear corners
        // advance it twice and other corners once.
        int pointIndex = 0;

        for (int i = 0; i < curves.size(); i++) {
            final CubicCurveData curve = curves.get(i);
            final CubicCurveData prevCurve = curves.get(wrapIndex(i - 1, curves.size()));
            final CubicCurveData prevPrevCurve = curves.get(wrapIndex(i - 2, curves.size()));

            final PointF prevVertex = i == 0 && !shapeClosed ? shapeData.initialPoint : prevCurve.vertex;
            final PointF prevOutTangent = i == 0 && !shapeClosed ? prevVertex : prevCurve.outTangent;
            final PointF originalPrevPrevPoint = prevPrevCurve.vertex;
            final PointF inTangent = curve.inTangent;
            final PointF point = curve.vertex;

            boolean isFirstOverClosingPoint =
                    !shapeData.closed && i == 0 && i == curves.size() - 1;

            boolean pointIsCollinear =
                    prevOutTangent.equals(prevVertex) && inTangent.equals(prevVertex)
                            && !isFirstOverClosingPoint;

            if (pointIsCollinear) {
                float prevPointDx = prevVertex.x - originalPrevPrevPoint.x;
                float prevPointDy = prevVertex.y - originalPrevPrevPoint.y;
                float nextPointDx = point.x - prevVertex.x;
                float nextPointDy = point.y - prevVertex.y;
                float distToPrevPoint = (float) Math.hypot(prevPointDx, prevPointDy);
                float distToNextPoint = (float) Math.hypot(nextPointDx, nextPointDy);
                // Cut ratios are the radius over the edge length, capped at 0.5: radius 10 on a
                // 40-long edge gives 0.25, while on a 15-long edge 10 / 15 is capped to 0.5.
                float prevRoundedCornerRatio = Math.min(radius / distToPrevPoint, .5f);
                float nextRoundedCornerRatio = Math.min(radius / distToNextPoint, .5f);

                // Compute the corners of the shape before and after the rounded corner.
                float prevPointRoundedCornerX =
                        MathUtils.interpolate(originalPrevPrevPoint.x, prevVertex.x, prevRoundedCornerRatio, prevVertex.x);
                float prevPointRoundedCornerY =
                        MathUtils.interpolate(originalPrevPrevPoint.y, prevVertex.y, prevRoundedCornerRatio, prevVertex.y);
                float nextPointRoundedCornerX = MathUtils.interpolate(point.x, prevVertex.x, nextRoundedCornerRatio, prevVertex.x);
                float nextPointRoundedCornerY = MathUtils.interpolate(point.y, prevVertex.y, nextRoundedCornerRatio, prevVertex.y);
                // Each new tangent moves from its cut point toward the original vertex by
                // ROUNDED_CORNER_MAGIC of the gap: a cut at (10,0) with the vertex at (0,0) gives
                // x = 10 - 10 * 0.5519 = 4.481.
                float newPrevOutTangentX = prevPointRoundedCornerX - (prevPointRoundedCornerX - prevVertex.x) * ROUNDED_CORNER_MAGIC;
                float newPrevOutTangentY = prevPointRoundedCornerY - (prevPointRoundedCornerY - prevVertex.y) * ROUNDED_CORNER_MAGIC;
                float newInTangentX =
                        nextPointRoundedCornerX - (nextPointRoundedCornerX - prevVertex.x) * ROUNDED_CORNER_MAGIC;
                float newInTangentY =
                        nextPointRoundedCornerY - (nextPointRoundedCornerY - prevVertex.y) * ROUNDED_CORNER_MAGIC;
                float newInPointX = nextPointRoundedCornerX;
                float newInPointY = nextPointRoundedCornerY;

                // The previous output curve is made to end at the first cut point; wrapIndex sends
                // pointIndex 0 to the last output curve, so a closed shape's final curve lands
                // there.
                final CubicCurveData prevCubicCurveData = newCurves.get(wrapIndex(pointIndex - 1, newCurves.size()));
                final CubicCurveData curCubicCurveData = newCurves.get(pointIndex);

                prevCubicCurveData.outTangent.set(prevPointRoundedCornerX, prevPointRoundedCornerY);
                prevCubicCurveData.vertex.set(prevPointRoundedCornerX, prevPointRoundedCornerY);
                if (i == 0) {
                    newShapeData.moveTo(prevPointRoundedCornerX, prevPointRoundedCornerY);
                }
                // The current output curve becomes the arc from the first cut point to the second,
                // and the next curve's in tangent is pinned to the second cut point.
                curCubicCurveData.inTangent.set(newPrevOutTangentX, newPrevOutTangentY);
                pointIndex++;

                // Reading pointIndex after the increment relies on the first pass having counted
                // two slots for this corner.
                final CubicCurveData nextCubicCurveData = newCurves.get(pointIndex);
                curCubicCurveData.outTangent.set(newInTangentX, newInTangentY);
                curCubicCurveData.vertex.set(newInPointX, newInPointY);

                nextCubicCurveData.inTangent.set(newInPointX, newInPointY);
            } else {
                // Other corners copy the previous input curve's out tangent and vertex and this
                // curve's in tangent unchanged, keeping one output curve per input curve.
                CubicCurveData prevCubicCurveData = newCurves.get(wrapIndex(pointIndex - 1, newCurves.size()));
                final CubicCurveData curCubicCurveData = newCurves.get(pointIndex);
                // The corner is not rounded: copy the previous vertex and the original tangents.
                prevCubicCurveData.outTangent.set(prevCurve.outTangent.x, prevCurve.outTangent.y);

                prevCubicCurveData.vertex.set(prevCurve.vertex.x, prevCurve.vertex.y);
                curCubicCurveData.inTangent.set(curve.inTangent.x, curve.inTangent.y);
            }
            pointIndex++;
        }

        return newShapeData;
    }

    // Floor modulo: wraps negative indices around to the end.
    public static int wrapIndex(int index, int size) {
        // Java division truncates toward zero, so when index and size differ in sign and don't
        // divide evenly, the quotient is lowered by one: wrapIndex(-1, 5) uses quotient -1 and
        // returns 4, and wrapIndex(7, 5) returns 2. A size of 0 throws ArithmeticException.
        int quotient = index / size;
        return index - ((index ^ size) < 0 && size * quotient != index ? quotient - 1 : quotient) * size;
    }
}
