/*
 * Draws a progress indicator as a ring or a horizontal line, filled by incrementalPercentage, a
 * fraction from 0 to 1. Each setter clamps its value, copies it into incrementalPercentage and
 * rebuilds the ValueAnimator's range, so getProgressFill spans the latest start and end. An
 * optional minimum, gated by a feature flag, reshapes the end value through a rising curve.
 * Drawing goes through a ScalableCanvas built with getScale().
 */
package com.brinetia.shared.imageutils;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.brinetia.shared.utils.FeatureManager;

public class ProgressBar extends ScalableDrawable {

    public static float GAME_MIN = .20F;

    protected ValueAnimator progressFill;
    protected Paint paint = new Paint();

    protected float size;
    protected float strokeWidth;
    protected float incrementalPercentage;
    protected float finalPercentage;
    protected float startingPercentage;
    protected float minimumFinalValue;

    protected int backColor;
    protected int topColor;

    protected boolean circular;
    protected boolean backgroundRemoved;

    public ProgressBar(int backColor, int topColor, boolean circular, float size, float strokeWidth) {
        this.backColor = backColor;
        this.topColor = topColor;
        this.circular = circular;
        this.size = size;

        this.strokeWidth = strokeWidth;
        this.backgroundRemoved = false;

        startingPercentage = 0;
        minimumFinalValue = 0;

        // finalPercentage is still 0 here, so the animator runs from 0 to 0 until a setter calls
        // resetValues.
        progressFill = ValueAnimator.ofFloat(startingPercentage, finalPercentage);
        progressFill.setDuration(1000);
        progressFill.setRepeatCount(0);
    }

    /**
     * Maps progress onto a curve that rises quickly and flattens near the top, starting at the
     * minimum. For example, a minimum of 0.2 and progress 0.5 gives 0.2 + 0.75 * 0.8 = 0.8.
     * Progress 0 gives the minimum and 1 gives 1.
     */
    private float getEndowedProgress(float progress) {
        // With no minimum, either by default or because the feature flag blocked
        // setMinimumFinalValue, progress passes through unchanged.
        if (minimumFinalValue==0) {
            return progress;
        }
        else {
            //minimum + ((-(10-(progress*10))^2)+100))*(1-minimum)/100
            return (minimumFinalValue + (float)(100-Math.pow(10-(progress * 10),2)) * (1-minimumFinalValue) / 100);
        }
    }

    /**
     * Called after each start or end change so the animator's range follows the latest values.
     */
    private void resetValues() {
        progressFill.setFloatValues(startingPercentage, finalPercentage);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        ScalableCanvas scalableCanvas = new ScalableCanvas(canvas, getScale());
        if (circular) {
            if (!backgroundRemoved) { //Don't draw if the background has been explicitly removed (drawing this under a background)
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#000000"));
                // The backing disc is centred at (size, size) with radius size, the same square
                // the arcs use, so the ring sits on its rim.
                scalableCanvas.drawCircle(size, size, size, paint);
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(backColor);

            RectF rectF = new RectF(0, 0, size*2, size*2);
            scalableCanvas.drawArc(rectF, 0, 360, false, paint);


            paint.setColor(topColor);
            // Starts at -90 degrees, the top, and sweeps clockwise; 0.25 gives a 90 degree arc
            // ending at the right side.
            scalableCanvas.drawArc(rectF, -90, incrementalPercentage * 360, false, paint);
        }
        else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(backColor);

            // Full-length track along y = 0, then the filled part over it; 0.4 fills the first 40%
            // of size.
            scalableCanvas.drawLine(0, 0, size, 0, paint);


            paint.setColor(topColor);
            scalableCanvas.drawLine(0, 0, size * incrementalPercentage, 0, paint);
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

    public ValueAnimator getProgressFill() {
        return progressFill;
    }

    public ProgressBar setIncrementalPercentage(float incrementalPercentage) {
        this.incrementalPercentage = incrementalPercentage;
        return this;
    }

    public ProgressBar setStartingPercentage(float startingPercentage) {
        this.startingPercentage = startingPercentage;

        //Clip the new starting value if it's outside range
        if (this.startingPercentage < 0) {this.startingPercentage = 0;}
        if (this.startingPercentage > 1) {this.startingPercentage = 1;}

        // The bar jumps straight to the new start, so a draw before the animation runs shows it.
        setIncrementalPercentage(this.startingPercentage);

        resetValues();
        return this;
    }

    public ProgressBar setFinalPercentage(float finalPercentage) {
        // The input is capped at 1 because the curve falls again past 1. Negative input can land
        // under the minimum: with minimum 0.2, input -0.5 gives 0.2 + (100 - 225) * 0.8 / 100 =
        // -0.8, which the next check lifts to 0.2.
        this.finalPercentage = getEndowedProgress(Math.min(finalPercentage, 1f));

        //if the final value is somehow less than the min (i.e. 0 progress), bump it back up
        if (this.finalPercentage < minimumFinalValue) {this.finalPercentage = minimumFinalValue;}
        if (this.finalPercentage > 1) {this.finalPercentage = 1;}

        setIncrementalPercentage(this.finalPercentage);

        resetValues();
        return this;
    }

    /**
     * The end value is mapped when setFinalPercentage runs, so this must be called before it to
     * take effect. With the endowed_progress flag off, the minimum stays 0.
     */
    public ProgressBar setMinimumFinalValue(float minimumFinalValue) {
        if (FeatureManager.INSTANCE.checkEnabled("endowed_progress") == false) return this; //allow removal of endowed progress by feature flag (equivalent to method having no effect)

        this.minimumFinalValue = minimumFinalValue;
        if (this.minimumFinalValue < 0) {this.minimumFinalValue = 0;}
        if (this.minimumFinalValue > 1) {this.minimumFinalValue = 1;}
        return this;
    }

    public ProgressBar setTopColor(int topColor) {
        this.topColor = topColor;
        return this;
    }

    /**
     * When true, circular mode skips its black backing disc and draws only the track and progress
     * arcs.
     */
    public ProgressBar removeBackground(boolean remove) {
        backgroundRemoved = remove;
        return this;
    }

}
