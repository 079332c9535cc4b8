/*
 * A Drawable of six fixed circles, each coloured with the accent ("on") or hint ("off") colour.
 * Two animators run from the off colour to the on colour: the blink animator repeats forever and,
 * at each repeat, marks a random non-empty set of circles to toggle; the go animator runs six 500
 * ms cycles and toggles every circle together. The animators only set transitionStates; a caller
 * must pass the running animator to updateValues, which moves circleColors, and draw then paints
 * them.
 */
package com.brinetia.shared.imageutils;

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
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.brinetia.shared.R;
import com.brinetia.shared.utils.ScreenUtils;

import java.util.Random;

public class MistBlink extends Drawable {

    //                  1             2             3             4             5          6
    private float[] circXs = { 0.1f,         25.7f,         12.4f,          35f,          25.7f,
            10.4f};
    private float[] circYs = { 1.1f,          0.1f,          9,             9,             18.9f,
            26.8f};
    private float[] circRads = { 3.6f,          3.6f,          5.1f,          3.6f,          4.1f,
            6.2f};
    /**
     * Current colour of each circle: draw reads it, updateValues rewrites it and isOn classifies
     * it.
     */
    private int[] circleColors;
    private Paint paint;
    private int colorOn;
    private int colorOff;
    /**
     * Half the RGB distance between the two colours plus 1; updateValues only lets a circle follow
     * an animated colour within this distance.
     */
    private double midDistance;
    private ValueAnimator fadein;
    private ValueAnimator goAnimator;
    /**
     * Per circle: 0 keeps its colour, 1 turns it on, 2 turns it off. All start at 0, so the first
     * blink cycle changes nothing.
     */
    private int[] transitionStates = {0, 0, 0, 0, 0, 0};
    private
    ArgbEvaluator
            argb;
    private Random rand;

    private static final int duration = 1000;

    public MistBlink(Context context, float sizeScale) {

        float density = ScreenUtils.getDensity(context);
        paint = new Paint();
        colorOn = ContextCompat.getColor(context, R.color.colorAccent);
        colorOff = ContextCompat.getColor(context, R.color.colorHintText);
        circleColors = new int[]{
                colorOn,
                colorOff,
                colorOff,
                colorOn,
                colorOff,
                colorOn};

        // The bound 5 relies on all three arrays having six entries.
        for (int i = 0; i <= 5; i++) {
            circXs[i] *= density * sizeScale;
            circRads[i] *= density * sizeScale;
            circYs[i] *= density * sizeScale;
        }

        this.rand = new Random();
        double d = colorDistance(Color.red(colorOn), Color.green(colorOn), Color.blue
                (colorOn), Color.red(colorOff), Color.green(colorOff), Color.blue(colorOff));
        midDistance = (d / 2) + 1; // the extra one to inclusively include the middle alpha steps

        // ofInt plus ArgbEvaluator animates packed colour ints, interpolating each channel rather
        // than the raw integer.
        this.fadein = ValueAnimator.ofInt(colorOff, colorOn);
        this.argb = new ArgbEvaluator();
        this.fadein.setEvaluator(argb);
        this.fadein.setDuration(duration);
        this.fadein.setRepeatCount(ValueAnimator.INFINITE);
        this.fadein.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Each circle has an even chance of being told to toggle, towards the state
                // opposite its current one.
                for (int i = 0; i < transitionStates.length; i++) {
                    if (rand.nextInt(2) == 0) {
                        transitionStates[i] = 0; // no change, stay the same
                    } else {
                        if (isOn(i)) {
                            transitionStates[i] = 2;
                        } else {
                            transitionStates[i] = 1;
                        }
                    }
                }
                // At least one of the circles must change
                boolean noneOn = true;
                for (int state : transitionStates) {
                    if (state != 0) {
                        noneOn = false;
                        break;
                    }
                }
                // All six stay unchanged with chance 1 in 64; then one random circle is toggled.
                if (noneOn) {
                    int maybeOnIndex = rand.nextInt(6);
                    if (isOn(maybeOnIndex)) {
                        transitionStates[maybeOnIndex] = 2;
                    } else {
                        transitionStates[maybeOnIndex] = 1;
                    }
                }
            }
        });

        // Repeat count 5 means six 500 ms cycles. It writes the same transitionStates as the blink
        // animator.
        this.goAnimator = ValueAnimator.ofInt(colorOff, colorOn);
        this.goAnimator.setEvaluator(argb);
        this.goAnimator.setDuration(500);
        this.goAnimator.setRepeatCount(5);
        this.goAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // At the start on circles turn off and off circles stay, so the row first goes
                // dark.
                for (int i = 0; i < transitionStates.length; i++) {
                    if (!isOn(i)) {
                        transitionStates[i] = 0;
                    } else {
                        transitionStates[i] = 2;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Circle 0 decides for all: if it is off every circle turns on, otherwise every
                // circle turns off.
                boolean isOn = isOn(0);
                for (int i = 0; i < transitionStates.length; i++) {
                    if (!isOn) {
                        transitionStates[i] = 1;
                    } else {
                        transitionStates[i] = 2;
                    }
                }
            }
        });
    }

    /**
     * Euclidean distance in RGB, ignoring alpha; the largest possible value is about 441.7.
     */
    private double colorDistance(int r1, int g1, int b1, int r2, int g2, int b2) {
        return Math.sqrt(Math.pow(r1 - r2, 2) + Math.pow(g1 - g2, 2) + Math.pow(b1 - b2, 2));
    }

    /**
     * A circle counts as on only when strictly closer to the on colour; a tie counts as off.
     */
    private boolean isOn(int index) {
        int color = circleColors[index];
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // red of colorOff
        int rOff = Color.red(colorOff);
        int gOff = Color.green(colorOff);
        int bOff = Color.blue(colorOff);
        // red of colorOn
        int rOn = Color.red(colorOn);
        int gOn = Color.green(colorOn);
        int bOn = Color.blue(colorOn);
        double distFromOff = colorDistance(r, g, b, rOff, gOff, bOff);
        double distFromOn = colorDistance(r, g, b, rOn, gOn, bOn);
        return distFromOff > distFromOn;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < circleColors.length; i++) {
            paint.setColor(circleColors[i]);
            canvas.drawCircle(circXs[i], circYs[i], circRads[i], paint);
        }
    }

    public ValueAnimator getBlinkAnimator() {
        return fadein;
    }

    public ValueAnimator getGoAnimator() { return this.goAnimator; }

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

    public MistBlink updateValues(ValueAnimator valueAnimator) {
        if (argb == null) {
            argb = new ArgbEvaluator();
        }
        // Unboxes the Integer the ValueAnimator produces.
        int val = (int) valueAnimator.getAnimatedValue(); // value on one end of the animator

        // Inverse fraction starts at 1 and goes to 0
        int inverseValue = (int) argb.evaluate(1 - valueAnimator.getAnimatedFraction(),
                colorOff, colorOn); // value on other end

        // The current animated colour and its mirror are the same for every circle, so they could
        // be worked out once; each circle is only compared against them.
        for (int i = 0; i < transitionStates.length; i++) {
            int r = Color.red(circleColors[i]);
            int g = Color.green(circleColors[i]);
            int b = Color.blue(circleColors[i]);

            // red of the animated value
            int rOff = Color.red(val);
            int gOff = Color.green(val);
            int bOff = Color.blue(val);

            // red of the inverse value
            int rOn = Color.red(inverseValue);
            int gOn = Color.green(inverseValue);
            int bOn = Color.blue(inverseValue);

            // At fraction 0 val equals the off colour, so an off circle is at distance 0 and
            // follows val from the start to the on colour. A circle far from val is left unchanged
            // instead of jumping.
            if (transitionStates[i] == 1) {
                // Turning on
                double currentDistance = colorDistance(r, g, b, rOff, gOff, bOff);
                if (currentDistance <= midDistance) {
                    circleColors[i] = val;
                }
            }

            // Mirror of the case above: inverseValue starts at the on colour, so an on circle
            // tracks it down to the off colour.
            if (transitionStates[i] == 2) {
                // Turning off
                double currentDistance = colorDistance(r, g, b, rOn, gOn, bOn);

                if (currentDistance <= midDistance) {
                    circleColors[i] = inverseValue;
                }
            }
        }
        return this;
    }
}
