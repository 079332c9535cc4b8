/*
 * Draws a circular progress ring on a ScalableCanvas: an optional filled disc, a full track
 * circle, an arc in topColor covering incrementalPercentage of totalAngle from startAngle, and
 * optional centred text. Percentages are fractions from 0 to 1. setStartingPercentage and
 * setFinalPercentage clamp their input, show it at once through incrementalPercentage, and reset
 * the range of progressAnimator. The animator only produces values; draw shows whatever was last
 * passed to setIncrementalPercentage.
 */
package com.brinetia.brinetia.imageutils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

import com.brinetia.common.component.drawable.scalable.ScalableDrawable;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.fontviews.TypefaceManager;

public class ProgressRingDrawable extends ScalableDrawable
{
    protected Paint paint;

    protected float radius;
    protected float strokeWidth;
    int trackColor, topColor;
    private int backgroundColor;
    private boolean addCenterText;
    /**
     * floorPercentage is the lowest value setFinalPercentage allows and, when non-zero, the base
     * of the endowed curve; it starts at 0.
     */
    float startingPercentage, finalPercentage, incrementalPercentage, floorPercentage;

    private String centerText;
    private int centerTextColor;
    private float centerTextSize;
    private int textAlpha;

    protected Context context;

    ValueAnimator progressAnimator;

    protected ScalableCanvas scaledCanvas;

    public static float GAME_MIN = 0.2f;

    private float startAngle, totalAngle;
    boolean backgroundRemoved;

    public ProgressRingDrawable(Context context, @AttrRes int passedTopColor, float passedRadius, float passedStrokeWidth, @AttrRes int passedTrackColor)
    {
        this.context = context;
        paint = new Paint();

        trackColor = ContextKt.getAttrColor(context, passedTrackColor);
        topColor = ContextKt.getAttrColor(context, passedTopColor);
        radius = passedRadius;
        strokeWidth = passedStrokeWidth;

        backgroundRemoved = false;
        backgroundColor = ContextKt.getAttrColor(context, R.attr.drawableBackgroundBlack);

        addCenterText = false;

        startingPercentage = 0;
        floorPercentage = 0;

        startAngle = -90;
        // By default the arc starts at the top (-90°, drawn clockwise), and a full value covers
        // the whole circle.
        totalAngle = 360;

        // finalPercentage is still 0 here, so the animator runs from 0 to 0 until a percentage
        // setter calls resetValues.
        progressAnimator = ValueAnimator.ofFloat(startingPercentage, finalPercentage);
        progressAnimator.setDuration(1000);
        progressAnimator.setRepeatCount(0);
    }

    //Endowed progression: maps progress onto a curve above the floor percentage
    private float getEndowedProgress(float progress)
    {
        if(floorPercentage == 0) return progress;

        // endowedX = 100 - (10 - 10p)² rises quickly and then flattens as p goes from 0 to 1. With
        // floor 0.2 and p = 0.5: (10 - 5)² = 25, so endowedX = 75 and the result is 0.2 +
        // 75*0.8/100 = 0.8.
        float endowedX = (float) (100-Math.pow(10-10*progress, 2));
        return floorPercentage+((endowedX*(1-floorPercentage))/100);
    }

    private void resetValues()
    {
        progressAnimator.setFloatValues(startingPercentage, finalPercentage);
    }

	public ProgressRingDrawable decelerateProgress(int duration)
	{
		// Replaces the default interpolator and the 1000 ms duration for later runs of the
		// animator.
		progressAnimator.setInterpolator(new DecelerateInterpolator());
		progressAnimator.setDuration(duration);
		return this;
	}

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        scaledCanvas = new ScalableCanvas(canvas, getScale());

        if(!backgroundRemoved)
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backgroundColor);
            // The disc is drawn first so the track and the progress arc sit on top of it.
            scaledCanvas.drawCircle(radius, radius, radius, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(trackColor);

        RectF oval = new RectF(0, 0, radius*2, radius*2);
        scaledCanvas.drawArc(oval, 0, 360, false, paint);

        paint.setColor(topColor);
        // With the defaults, an incrementalPercentage of 0.25 sweeps 90° from the top to the right
        // side.
        scaledCanvas.drawArc(oval, startAngle, totalAngle*incrementalPercentage, false, paint);

        if(addCenterText)
        {
            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(centerTextColor);
            // Text size and position are multiplied by getScale() here, while shape coordinates
            // are passed to the ScalableCanvas unscaled.
            textPaint.setTextSize(centerTextSize * getScale());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(TypefaceManager.INSTANCE.getBoldTypeface(context));
            textPaint.setAlpha(textAlpha);

            // The baseline is shifted by half of (descent + ascent) to centre the glyphs
            // vertically on the scaled ring, then nudged down by 1/20 of the text size.
            float text_y_centered = (radius * getScale()) - (textPaint.descent() + textPaint.ascent()) / 2 + (centerTextSize * getScale() / 20);

            scaledCanvas.drawText(radius * getScale(), text_y_centered, centerText, textPaint);
        }
    }

    public ProgressRingDrawable drawText(String passedText, int passedColor, float passedSize, int passedAlpha, Context context)
    {
        centerText = passedText;
        centerTextColor = passedColor;
        centerTextSize = passedSize;
        addCenterText = true;
        textAlpha = passedAlpha;
        // The passed context replaces the one from the constructor and is used to load the bold
        // typeface in draw.
        this.context = context;
        return this;
    }

    public ValueAnimator getProgressFill()
    {
        return progressAnimator;
    }

    public ProgressRingDrawable removeBackground(boolean passedRemoved)
    {
        backgroundRemoved = passedRemoved;
        return this;
    }

    @Override
    public void setAlpha(int alpha) {}

    public ProgressRingDrawable setBackgroundColor(int passedColor)
    {
        backgroundColor = passedColor;
        return this;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    public ProgressRingDrawable setTopColor(int passedColor)
    {
        topColor = passedColor;
        return this;
    }

    public ProgressRingDrawable setStartAngle(float passedStart, float passedTotal)
    {
        startAngle = passedStart;
        totalAngle = passedTotal;
        return this;
    }

    public ProgressRingDrawable setFinalPercentage(float percentage)
    {
        // The endowed mapping runs before clamping, so the result stays between floorPercentage
        // and 1; setting the final value also moves the visible arc to it straight away.
        finalPercentage = getEndowedProgress(percentage);

        if(finalPercentage < floorPercentage) finalPercentage = floorPercentage;
        if(finalPercentage > 1) finalPercentage = 1;

        setIncrementalPercentage(finalPercentage);
        resetValues();
        return this;
    }

    public void setStartingPercentage(float percentage)
    {
        // Unlike the final value, the starting value is clamped to 0..1 without the endowed curve
        // or the floor. Calling this after setFinalPercentage leaves the arc showing the starting
        // value.
        startingPercentage = percentage;
        if(startingPercentage < 0) startingPercentage = 0;
        if(startingPercentage > 1) startingPercentage = 1;

        setIncrementalPercentage(startingPercentage);
        resetValues();
    }

    public ProgressRingDrawable setIncrementalPercentage(float percentage)
    {
            incrementalPercentage = percentage;
		return this;
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }
}
