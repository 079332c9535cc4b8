/*
 * Draws a horizontal row of numCircles circles on a ScalableCanvas built from the drawable's
 * scale, in one of two modes. In fill mode (count is 0) the first whole part of multiplier is
 * filled, an optional half circle follows, and the rest are empty. In count mode (count above 0)
 * only the count-th circle is filled. The two setters clamp their value into 0..numCircles and
 * return this, so they can be chained before the drawable is drawn.
 */
package com.brinetia.shared.imageutils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.support.annotation.NonNull;

public class CircleCount extends ScalableDrawable {

    private Paint paint;

    private float radius;
    private float strokeWidth;
    /**
     * Fractional fill level, kept in 0..numCircles by setMultiplier; draw uses it only while count
     * is 0.
     */
    private
    float
            multiplier = 0;
    /**
     * Any value above 0 overrides multiplier in draw and selects the single-circle mode.
     */
    private int count = 0;
    private int circleColor;
    private int emptyColor;
    private int outlineColor;
    private int numCircles;
    /**
     * Measured in radii: the distance between neighbouring centres is radius * spacing, so spacing
     * 2 makes neighbours touch.
     */
    private int spacing;

    public CircleCount(int circleColor, int emptyColor, int outlineColor, float radius,
                       float
                               strokeWidth, int numCircles, int spacing) {
        paint = new Paint();
        this.circleColor = circleColor;
        this.emptyColor = emptyColor;
        this.outlineColor = outlineColor;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.numCircles = numCircles;
        this.spacing = spacing;
    }

    /**
     * Circle n is centred at x = radius + radius * spacing * n; with radius 10, spacing 3 and n 2
     * that is 70. A colour of 0 skips its layer, so an empty slot can be outline only, fill only
     * or invisible.
     */
    private void drawEmptyCircle(ScalableCanvas canvas, int n) {
        if (emptyColor != 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(emptyColor);
            canvas.drawCircle(radius + radius * spacing * n, radius, radius, paint);
        }

        if (outlineColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);
            canvas.drawCircle(radius + radius * spacing * n, radius, radius, paint);
        }
    }

    private void drawFullCircle(ScalableCanvas canvas, int n) {
        if (circleColor != 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(circleColor);
            canvas.drawCircle(radius + radius * spacing * n, radius, radius, paint);
        }
    }

    /**
     * Uses the same bounding square as a full circle n. The right half (start -90, sweep 180, from
     * top through right) gets the empty fill and outline, then the left half (90 to 270) is
     * filled, so filling reads left to right.
     */
    private void drawHalfCircle(ScalableCanvas canvas, int n) {
        RectF
                arc
                = new RectF(radius * spacing * n, 0, radius * spacing * n + 2 * radius, 2 * radius);
        if (emptyColor != 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(emptyColor);
            canvas.drawArc(arc, -90, 180, true, paint);
        }
        if (outlineColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);
            canvas.drawArc(arc, -90, 180, true, paint);
        }
        if (circleColor != 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(circleColor);
            canvas.drawArc(arc, 90, 180, false, paint);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The Paint is shared by all helpers, which change its style and colour, so width and
        // anti-aliasing are set again on every draw.
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        ScalableCanvas mCanvas = new ScalableCanvas(canvas, getScale());

        if (multiplier >= 0 && count == 0) {
            for (int j = 0; j < (int) multiplier; j++) {
                drawFullCircle(mCanvas, j);
            }
            // Doubling and truncating shows a half circle when the fraction is at least .5: 2.5
            // gives 5 (odd, half at slot 2), 2.3 gives 4 (none), 2.7 gives 5 (half).
            boolean
                    hasHalf
                    = (int) (multiplier * 2) % 2 == 1;
            if (hasHalf) {
                drawHalfCircle(mCanvas, (int) multiplier);
            }

            // Empty circles start after the half circle if there is one; when multiplier equals
            // numCircles this loop draws nothing.
            int start = hasHalf ? (int) multiplier + 1 : (int) multiplier;
            for (int i = start; i < numCircles; i++) {
                drawEmptyCircle(mCanvas, i);
            }
        } else if (count > 0) {
            for (int i = 0; i < count - 1; i++) {
                drawEmptyCircle(mCanvas, i);
            }
            drawFullCircle(mCanvas, count - 1);

            for (int i = count; i < numCircles; i++) {
                drawEmptyCircle(mCanvas, i);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Values above numCircles or below 0 are clamped, so draw never loops past the row.
     */
    public CircleCount setMultiplier(float num) {
        multiplier = num;
        if (multiplier > numCircles) {
            multiplier = numCircles;
        }

        if (multiplier < 0) {
            multiplier = 0;
        }
        return this;
    }

    /**
     * Clamped to 0..numCircles; 0 returns draw to fill mode.
     */
    public CircleCount setCount(int num) {
        count = num;
        if (count > numCircles) {
            count = numCircles;
        }

        if (count < 0) {
            count = 0;
        }
        return this;
    }

    public int getTotalCircles() {
        return this.numCircles;
    }
}
