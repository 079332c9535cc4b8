/*
 * Draws a toggle switch: a rounded track and a round knob whose position and colours come from
 * setters. Three 4400 ms animators loop forever with the same interpolation curve, producing the
 * knob's x position, the knob colour and the track colour. The drawable never reads them itself,
 * so their values must be pushed in through setCirclePos, setCircleColor and setBackColor before
 * draw.
 */
package com.brinetia.brinetia.imageutils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.utils.ScreenUtils;

public class MistSwitch extends Drawable
{
    private Paint paint;
    private float density;
    private int backColor, circleColor;
    private float circlePos;
    /**
     * Sizes are in dp and are multiplied by density where they are used; the knob diameter is 22,
     * so its radius is 11.
     */
    private static final int rectangleLength = 40, rectangleWidth = 16, circleRadius = 22, rectangleOffset = 3;
    private ValueAnimator circleMove, circleFade, backFade;

    public MistSwitch(Context context)
    {
        density = ScreenUtils.getDensity(context);
        paint = new Paint();

        // The knob centre travels from 11 dp to 29 dp, so its edges meet the track's left end at 0
        // and its right end at 40 dp.
        circleMove = ValueAnimator.ofFloat(((float) circleRadius*density)/2, density*29);
        int duration = 4400;
        circleMove.setDuration(duration);
        circleMove.setInterpolator(new Interpolator()
        {
            @Override
            public float getInterpolation(float t)
            {
                return interpolate(1000, 300, 3000, 100, t);
            }
        });
        circleMove.setRepeatCount(ValueAnimator.INFINITE);

        circleFade = ValueAnimator.ofInt(ContextKt.getAttrColor(context, R.attr.toggleCircleOff), ContextKt.getAttrColor(context, R.attr.toggleCircleOn));
        circleFade.setEvaluator(new ArgbEvaluator());
        circleFade.setDuration(duration);
        circleFade.setInterpolator(new Interpolator()
        {
            @Override
            public float getInterpolation(float t)
            {
                return interpolate(1000, 300, 3000, 100, t);
            }
        });
        circleFade.setRepeatCount(ValueAnimator.INFINITE);

        backFade = ValueAnimator.ofInt(ContextKt.getAttrColor(context, R.attr.toggleBackgroundOff), ContextKt.getAttrColor(context, R.attr.toggleBackgroundOn));
        backFade.setEvaluator(new ArgbEvaluator());
        backFade.setDuration(duration);
        backFade.setInterpolator(new Interpolator()
        {
            @Override
            public float getInterpolation(float t)
            {
                return interpolate(1000, 300, 3000, 100, t);
            }
        });
        backFade.setRepeatCount(ValueAnimator.INFINITE);
    }

    // Piecewise curve: hold at 0, rise to 1, hold at 1, fall back to 0; segment lengths are relative weights
    private float interpolate(float small0, float grow, float huge, float shrink, float x)
    {
        // The weights sum to 4400, matching the duration, so they read as milliseconds. At x =
        // 0.25, time 1100 falls in the rise and returns (1100-1000)/300 ≈ 0.33; at x = 0.99, 44 ms
        // of the 100 ms fall remain and it returns 0.44. At x = 1 it returns 0, the same as the
        // start, so each repeat joins smoothly.
        float total = small0 + grow + huge + shrink;

        if(x < small0 / total)
        {
            return 0;
        }
        if(x < (small0 + grow) / total)
        {
            float currentTime = x * total;
            return (currentTime - small0) / grow;
        }
        if(x < (small0 + grow + huge) / total)
        {
            return 1;
        }
        float toEnd = (1 - x) * total;
        return toEnd / shrink;
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        paint.setAntiAlias(true);

        // The track spans 3 dp to 19 dp vertically, centred at 11 dp, which is also the knob's
        // centre height, so the knob sits centred on the track.
        RectF rect = new RectF(0, density*rectangleOffset, rectangleLength*density, (rectangleOffset+rectangleWidth)*density);
        float radius = ((float) circleRadius*density)/2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backColor);
        canvas.drawRoundRect(rect, 11*density, 11*density, paint);

        paint.setColor(circleColor);
        canvas.drawCircle(circlePos, radius, radius, paint);
    }

    public ValueAnimator getBackFade()
    {
        return backFade;
    }

    public ValueAnimator getCircleFade()
    {
        return circleFade;
    }

    public ValueAnimator getCircleMove()
    {
        return circleMove;
    }

    public MistSwitch setBackColor(int backColor)
    {
        this.backColor = backColor;
        return this;
    }

    public MistSwitch setCircleColor(int color)
    {
        circleColor = color;
        return this;
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    public MistSwitch setCirclePos(float xPos)
    {
        circlePos = xPos;
        return this;
    }
}
