/*
 * Draws a horizontal row of numCircles circles on a ScalableCanvas, either as a filled run with an
 * optional half circle (setMultiplier) or as a single filled marker among empty ones (setCount).
 * Both setters clamp their input to 0..numCircles and return this for chaining. draw uses count
 * mode whenever count is above zero, and falls back to multiplier mode otherwise. Each circle's
 * centre is at x = radius + position*spacing*radius, so spacing is measured in radii.
 */
package com.brinetia.brinetia.imageutils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.brinetia.common.component.drawable.scalable.ScalableDrawable;
import androidx.annotation.Nullable;

public class CircleCount extends ScalableDrawable
{
    private int circleColor, emptyColor, outlineColor;
    /**
     * multiplier is a fractional number of filled circles; count is the one-based index of a
     * single highlighted circle, and zero selects multiplier mode.
     */
    private float radius, strokeWidth, multiplier = 0f;
    private int numCircles, spacing, count = 0;
    private Paint paint = new Paint();

    public CircleCount(int circleColor, int emptyColor, int outlineColor, float radius, float strokeWidth, int numCircles, int spacing)
    {
        this.circleColor = circleColor;
        this.emptyColor = emptyColor;
        this.outlineColor = outlineColor;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.numCircles = numCircles;
        this.spacing = spacing;
    }

    /**
     * Paints an unfilled slot: an optional fill in emptyColor, then an optional outline in
     * outlineColor on top; a colour value of 0 skips that layer. With radius 10 and spacing 3,
     * position 2 is centred at x = 10 + 2*3*10 = 70.
     */
    private void drawEmptyCircle(ScalableCanvas c, int position)
    {
        if(emptyColor != 0)
        {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(emptyColor);
            c.drawCircle(radius+position*spacing*radius, radius, radius, paint);
        }

        if(outlineColor != 0)
        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);
            c.drawCircle(radius+position*spacing*radius, radius, radius, paint);
        }
    }

    private void drawFullCircle(ScalableCanvas c, int position)
    {
        if(circleColor != 0)
        {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(circleColor);
            c.drawCircle(radius + position * spacing * radius, radius, radius, paint);
        }
    }

    /**
     * The right half (from -90°, sweeping 180° clockwise) is drawn as an empty slot with its
     * outline, and the left half (from 90°) is filled with circleColor last so it sits above the
     * outline. The oval's left edge, position*spacing*radius, matches the centre used by the other
     * circle methods.
     */
    private void drawHalfCircle(ScalableCanvas c, int position)
    {
        RectF oval = new RectF(position * spacing * radius, 0, position * spacing * radius + radius * 2, radius * 2);
        if(emptyColor != 0)
        {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(emptyColor);
            c.drawArc(oval, -90, 180, true, paint);
        }

        if(outlineColor != 0)
        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);
            c.drawArc(oval, -90, 180, true, paint);
        }

        if(circleColor != 0)
        {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(circleColor);
            c.drawArc(oval, 90, 180, false, paint);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        ScalableCanvas scaled = new ScalableCanvas(canvas, getScale());

        // With multiplier 2.7 and five circles, circles 0 and 1 are full; (int)(5.4) = 5 is odd,
        // so circle 2 is a half circle, and circles 3 and 4 are empty. With 2.3, (int)(4.6) = 4 is
        // even, so no half is drawn and the empty circles start at 2.
        if(multiplier >= 0 && count == 0)
        {
            for(int i = 0; i < (int) multiplier; i++)
            {
                drawFullCircle(scaled, i);
            }

            boolean isLeftover = ((int) (multiplier * 2)) % 2 == 1;
            if(isLeftover)
            {
                drawHalfCircle(scaled, (int)multiplier);
            }

            int start = (int) multiplier;
            if(isLeftover) start += 1;

            for(int i = start; i < numCircles; i++)
            {
                drawEmptyCircle(scaled, i);
            }
        }
        else if(count > 0)
        {
            // Only circle count-1 is filled: for count 3 of five, circles 0, 1, 3 and 4 are empty
            // and circle 2 is full.
            for(int i = 0; i < count-1; i++)
            {
                drawEmptyCircle(scaled, i);
            }
            drawFullCircle(scaled, count-1);
            for(int i = count; i < numCircles; i++)
            {
                drawEmptyCircle(scaled, i);
            }
        }
    }

    @NonNull
    public CircleCount setMultiplier(float multiplier)
    {
        // Values above numCircles are cut to numCircles and negatives to 0, which keeps every
        // index draw uses below numCircles.
        this.multiplier = multiplier;
        if(this.multiplier > numCircles)
        {
            this.multiplier = numCircles;
        }
        if(this.multiplier < 0)
        {
            this.multiplier = 0;
        }
        return this;
    }

    @NonNull
    public CircleCount setCount(int count)
    {
        // Same clamp as setMultiplier; setting 0 switches draw back to multiplier mode.
        this.count = count;
        if(this.count > numCircles)
        {
            this.count = numCircles;
        }
        if(this.count < 0)
        {
            this.count = 0;
        }
        return this;
    }

    public int getTotalCircles()
    {
        return numCircles;
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {}

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }
}
