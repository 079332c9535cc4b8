/*
 * Animator evaluator that blends two packed ARGB integers. Alpha is interpolated as a plain 0–1
 * fraction. Red, green and blue are first raised to the power 2.2, then interpolated, then raised
 * to 1/2.2 and scaled back to 0–255. The four channels are then packed into one int again.
 */
package unnamed;

import android.animation.TypeEvaluator;

/** Interpolates ARGB colors, blending the color channels in linear (gamma 2.2) space. */
public class ColorEvaluator implements TypeEvaluator {

    /**
     * evaluate reads no fields, so this single shared instance can serve any number of animators.
     */
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be boxed Integers, or the casts throw ClassCastException.
        int startInt = (Integer) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        int endInt = (Integer) endValue;
        // Each channel byte is scaled to 0–1 and expanded by 2.2. For example, a channel of 128
        // becomes (128/255)^2.2 ≈ 0.22.
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0f, 2.2);
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0f, 2.2);
        float alpha = BuilderFactory.interpolate(((endInt >> 24) & 0xff) / 255.0f, startA, fraction, startA);
        float red = BuilderFactory.interpolate(endR, startR, fraction, startR);
        float green = BuilderFactory.interpolate(endG, startG, fraction, startG);
        float blue = BuilderFactory.interpolate(endB, startB, fraction, startB);
        // 0.4545… is 1/2.2, which undoes the expansion above. A blended value of 0.22 returns to
        // about 0.502, or 128 after scaling by 255.
        float redOut = (float) Math.pow(red, 0.45454545454545453) * 255.0f;
        float greenOut = (float) Math.pow(green, 0.45454545454545453) * 255.0f;
        float blueOut = (float) Math.pow(blue, 0.45454545454545453) * 255.0f;
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        // Each rounded channel is shifted into its byte of 0xAARRGGBB, and the bytes are OR-ed
        // together with blue added last.
        int colorBits = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | colorBits;
    }
}
