package com.brinetia.shared.imageutils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.animation.Interpolator;

import com.brinetia.shared.R;
import com.brinetia.shared.utils.ScreenUtils;

/**
 * Draws a switch track with a round knob. Nothing in this class applies the animators to circlePos
 * or backColor. A caller must feed getCircleMove and getBackFade values into setCirclePos and
 * setBackColor, then redraw.
 */
public class MistSwitch extends Drawable {

    private ValueAnimator circleMove;
    private ValueAnimator backFade;

    private Paint paint;
    private float density;
    private float circlePos;

    private int backColor;
    private int switchColor;

    private static final int rectangleLength = 40;
    private static final int rectangleWidth = 16;
    private static final int rectangleOffset = 3;
    private static final int circleRadius = 22;

    public MistSwitch(Context c) {
        density = ScreenUtils.getDensity(c);

        paint = new Paint();

        // The knob x range is in pixels. circleRadius / 2 is integer division (11), so with
        // density 2 the knob runs from 22 to 58.
        circleMove = ValueAnimator.ofFloat(circleRadius * density / 2, density * (rectangleLength - circleRadius / 2));
        int fadetime = 4400;
        // The interpolator weights below add up to 4400, the same as this duration. Each weight is
        // therefore milliseconds: a 1000 pause, a 300 move, a 3000 hold and a 100 return.
        circleMove.setDuration(fadetime);
        circleMove.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                return interpolate(1000, 300, 3000, 100, v);
            }
        });
        circleMove.setRepeatCount(ValueAnimator.INFINITE);

        switchColor = ContextCompat.getColor(c, R.color.colorPrimaryText);

        backFade = ValueAnimator.ofInt(ContextCompat.getColor(c, R.color.colorControlNormal), ContextCompat.getColor(c, R.color.colorAccent));
        // ArgbEvaluator blends each colour channel separately. Without it, ofInt would interpolate
        // the packed int and give wrong intermediate colours.
        backFade.setEvaluator(new ArgbEvaluator());
        backFade.setDuration(fadetime);
        backFade.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                // This must stay the same curve as circleMove so the colour change tracks the knob
                // movement.
                return interpolate(1000, 300, 3000, 100, v);
            }
        });
        backFade.setRepeatCount(ValueAnimator.INFINITE);
    }

    // Defining an interpolation made of 4 regions (pause, increase, hold, decrease)
    // And the percent they take as part of the animation (the fractions in each region parameter)
    private float interpolate(float region1Fraction, float region2Fraction, float region3Fraction, float region4Fraction, float inPos) {
        // region2Fraction and region4Fraction must be non-zero, since the position is divided by
        // them below.
        float regionSum = region1Fraction + region2Fraction + region3Fraction + region4Fraction; // used to scale the regions down to fractions of 1
        float markedPos; // tracking the current position

        // Walk through each section of the animation and update the position accordingly

        markedPos = region1Fraction / regionSum; // Mark the end of the first region (pause)
        if (inPos < markedPos) return 0.0F; // stay at the start between 0 and the first marker

        markedPos = (region1Fraction + region2Fraction) / regionSum; // One more region into the position scale (increase)
        // between baseline and one more region, interpolate
        if (inPos < markedPos) {
            // translate the position between the markers into a position between 0 and 1 for the circle movement
            float newPos = (inPos - (region1Fraction / regionSum)) * regionSum / region2Fraction;
            // This rises from 0 at the end of region 1 to 1 at the end of region 2. With the
            // switch weights, inPos 1000/4400 gives 0 and 1300/4400 gives 1.
            return newPos; // newpos positively scaled over region2
        }

        markedPos = (region1Fraction + region2Fraction + region3Fraction) / regionSum; // End of the third region (hold)
        // stay at max for the whole third region
        if (inPos < markedPos) return 1.0F;

        // Scale the position down over region4, going from 1 back to 0
        float newPos = (1 - inPos) * regionSum / region4Fraction;
        // This gives 1 at the start of region 4 and 0 at inPos 1. With weights summing to 4400,
        // inPos 4300/4400 gives (100/4400) * 4400 / 100 = 1.
        return newPos;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setAntiAlias(true);
        float sc = density;

        float left = 0;
        float right = rectangleLength * sc;
        float top = rectangleOffset * sc;
        float bottom = (rectangleWidth + rectangleOffset) * sc;
        RectF back = new RectF(left, top, right, bottom);
        // This is used as both the knob's y centre and its radius, 11 dp. The track spans y 3 to
        // 19 dp, so the knob is centred on it and overhangs it by 3 dp above and below.
        float circleCenter = circleRadius * sc / 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backColor);
        canvas.drawRoundRect(back, sc * (circleRadius / 2), sc * (circleRadius / 2), paint);

        paint.setColor(switchColor);
        canvas.drawCircle(circlePos, circleCenter, circleCenter, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public ValueAnimator getCircleMove() {
        return circleMove;
    }

    public ValueAnimator getBackFade() {
        return backFade;
    }

    public MistSwitch setBackColor(int backColor) {
        this.backColor = backColor;
        return this;
    }

    public MistSwitch setCirclePos(float pos) {
        circlePos = pos;
        return this;
    }
}
