/*
 * Renders six fixed circles whose colours blink between an accent "on" colour and a hint "off"
 * colour. Two animators sweep from off to on: fadein loops forever and, on each repeat, randomly
 * picks circles to flip, while goAnimator flashes all circles together for a few short cycles.
 * Their listeners only write transitionStates. updateValues, given the running animator, moves
 * each marked circle's colour along the sweep, and draw paints circleColors. Both animators share
 * transitionStates and circleColors, so running them at once mixes their choices.
 */
package com.brinetia.brinetia.imageutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.utils.ScreenUtils;

import java.util.Random;

public class MistBlink extends Drawable
{
    /**
     * Positions and radii are in dp and are multiplied by density*scale once in the constructor,
     * so the geometry is fixed after construction.
     */
    private float circXs[] = {0.1f, 25.7f, 12.4f, 35f, 25.7f, 10.4f};
    private float circYs[] = {1.1f, 0.1f, 9f, 9f, 18.9f, 26.8f};
    private float circRads[] = {3.6f, 3.6f, 5.1f, 3.6f, 4.1f, 6.2f};
    private int circleColors[];
    private Paint paint;
    private int colorOn;
    private int colorOff;
    private static final int duration = 1000;
    private double midDistance;
    private ValueAnimator fadein;
    private ArgbEvaluator argb;
    // 0 = unchanged, 1 = turning on, 2 = turning off
    private int[] transitionStates = {0, 0, 0, 0, 0, 0};
    private Random rand;
    private ValueAnimator goAnimator;

    public MistBlink(Context context, float scale)
    {
        float density = ScreenUtils.getDensity(context);
        paint = new Paint();

        colorOn = ContextCompat.getColor(context, R.color.colorAccent);
        colorOff = ContextKt.getAttrColor(context, R.attr.colorHintText);
        // Starting pattern: circles 0, 3 and 5 are on and the rest are off.
        circleColors = new int[]{colorOn, colorOff, colorOff, colorOn, colorOff, colorOn};

        for(int i = 0; i <= 5; i++)
        {
            circXs[i] *= density * scale;
            circRads[i] *= density * scale;
            circYs[i] *= density * scale;
        }

        rand = new Random();

        // Half the RGB distance between the on and off colours, plus 1. updateValues only lets a
        // circle take the sweep colour when its present colour is within this distance, so a
        // circle doesn't jump across the range in one frame.
        midDistance = colorDistance(Color.red(colorOn), Color.green(colorOn), Color.blue(colorOn), Color.red(colorOff), Color.green(colorOff), Color.blue(colorOff))/2+1;

        fadein = ValueAnimator.ofInt(colorOff, colorOn);
        argb = new ArgbEvaluator();
        fadein.setEvaluator(argb);
        fadein.setDuration(duration);
        fadein.setRepeatCount(ValueAnimator.INFINITE);
        fadein.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationRepeat(Animator animation)
            {
                super.onAnimationRepeat(animation);
                for(int i = 0; i < transitionStates.length; i++)
                {
                    // Each circle has an even chance to hold still or to flip toward the other
                    // colour.
                    if(rand.nextInt(2) == 0)
                    {
                        transitionStates[i] = 0;
                    }
                    else
                    {
                        if(isOn(i))
                        {
                            transitionStates[i] = 2;
                        }
                        else
                        {
                            transitionStates[i] = 1;
                        }
                    }
                }

                boolean isEmpty = true;
                for(int c : transitionStates)
                {
                    if(c != 0)
                    {
                        isEmpty = false;
                        break;
                    }
                }

                // If every circle rolled "hold", one random circle is forced to flip, so each
                // cycle shows at least one change.
                if(isEmpty)
                {
                    int index = rand.nextInt(6);
                    if(isOn(index))
                    {
                        transitionStates[index] = 2;
                    }
                    else
                    {
                        transitionStates[index] = 1;
                    }
                }
            }
        });

        goAnimator = ValueAnimator.ofInt(colorOff, colorOn);
        goAnimator.setEvaluator(argb);
        goAnimator.setDuration(500);
        // A repeat count of 5 runs the 500 ms sweep six times.
        goAnimator.setRepeatCount(5);
        goAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationRepeat(Animator animation)
            {
                super.onAnimationRepeat(animation);
                // Circle 0's current state decides for all of them: if it is off, every circle
                // turns on next cycle, otherwise every circle turns off, so the circles blink in
                // unison.
                boolean lastState = isOn(0);
                for(int i = 0; i < transitionStates.length; i++)
                {
                    if(lastState == false)
                    {
                        transitionStates[i] = 1;
                    }
                    else
                    {
                        transitionStates[i] = 2;
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                // At the start, circles that are on are set to turn off and off circles hold, so
                // the first cycle brings every circle to off before the unison blinking.
                for(int i = 0; i < transitionStates.length; i++)
                {
                    if(!isOn(i))
                    {
                        transitionStates[i] = 0;
                    }
                    else
                    {
                        transitionStates[i] = 2;
                    }
                }
            }
        });
    }

    private double colorDistance(int r1, int g1, int b1, int r2, int g2, int b2)
    {
        return Math.sqrt(Math.pow((r1-r2), 2) + Math.pow((g1-g2), 2) + Math.pow((b1-b2), 2));
    }

    /**
     * Returns true only when the circle's colour is strictly closer in RGB to colorOn than to
     * colorOff; a colour exactly halfway counts as off.
     */
    private boolean isOn(int index)
    {
        int red = Color.red(circleColors[index]);
        int green = Color.green(circleColors[index]);
        int blue = Color.blue(circleColors[index]);

        int redOff = Color.red(colorOff);
        int blueOff = Color.blue(colorOff);
        int greenOff = Color.green(colorOff);

        int redOn = Color.red(colorOn);
        int blueOn = Color.blue(colorOn);
        int greenOn = Color.green(colorOn);

        if(colorDistance(red, green, blue, redOff, greenOff, blueOff) > colorDistance(red, green, blue, redOn, greenOn, blueOn))
        {
            return true;
        }
        return false;
    }

    public MistBlink updateValues(ValueAnimator animation)
    {
        if(argb == null)
        {
            argb = new ArgbEvaluator();
        }

        int animationColor = (int) animation.getAnimatedValue();
        // oppositeColor runs from on to off as the fraction goes from 0 to 1, the reverse of the
        // animated value, so circles in state 2 fade out while those in state 1 fade in during the
        // same sweep.
        int oppositeColor = (int) argb.evaluate(1-animation.getAnimatedFraction(), colorOff, colorOn);

        for(int i = 0; i < transitionStates.length; i++)
        {
            int red = Color.red(circleColors[i]);
            int green = Color.green(circleColors[i]);
            int blue = Color.blue(circleColors[i]);

            int currentRed = Color.red(animationColor);
            int currentBlue = Color.blue(animationColor);
            int currentGreen = Color.green(animationColor);

            int oppositeRed = Color.red(oppositeColor);
            int oppositeGreen = Color.green(oppositeColor);
            int oppositeBlue = Color.blue(oppositeColor);

            if(transitionStates[i] == 1)//changing from off to on
            {
                // At fraction 0 the sweep colour equals colorOff, so an off circle is within
                // midDistance and starts tracking at once; a circle whose colour is still far from
                // the sweep is skipped for this frame.
                if(colorDistance(red, green, blue, currentRed, currentGreen, currentBlue) > midDistance) continue;
                circleColors[i] = animationColor;
            }

            if(transitionStates[i] == 2)//changing from on to off
            {
                if(colorDistance(red, green, blue, oppositeRed, oppositeGreen, oppositeBlue) > midDistance) continue;
                circleColors[i] = oppositeColor;
            }
        }

        // Nothing here invalidates the drawable, so new colours appear only when draw runs again.
        return this;
    }

    public ValueAnimator getBlinkAnimator()
    {
        return fadein;
    }

    public ValueAnimator getGoAnimator()
    {
        return goAnimator;
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        for(int i = 0; i < circleColors.length; i++)
        {
            paint.setColor(circleColors[i]);
            canvas.drawCircle(circXs[i], circYs[i], circRads[i], paint);
        }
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
}
