/*
 * Draws animated gradient content by building a linear or radial shader from three keyframe
 * animations: colors, start point and end point. The shader is set on the inherited paint before
 * the base class draws. Built shaders are cached, with one sparse array for each gradient type.
 * The key hashes the three animations' a_7 values after scaling each by cacheSteps and rounding,
 * so draws that round to the same key reuse one shader. The constructor wires each animation to
 * this object and to the layer. e() can install a color override that resolveColors applies
 * whenever a new shader is built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public class GradientFill extends com.airbnb.lottie.animation.content.a {

    /**
     * Maps getCacheKey values to LinearGradient shaders that were already built. The key is an int
     * widened to long.
     */
    public final androidx.collection.LongSparseArray linearCache = new androidx.collection.LongSparseArray();

    /**
     * Same as the linear cache, but holds RadialGradient shaders and is used only for non-linear
     * gradient types.
     */
    public final androidx.collection.LongSparseArray radialCache = new androidx.collection.LongSparseArray();
    public final String name;
    /**
     * Sets how finely getCacheKey quantizes each animation value. A larger number gives more
     * distinct keys and more cached shaders.
     */
    public final int cacheSteps;
    public final GradientType gradientType;
    public final com.airbnb.lottie.animation.keyframe.f colorAnimation;
    public final com.airbnb.lottie.animation.keyframe.j startPointAnimation;
    public final com.airbnb.lottie.animation.keyframe.j endPointAnimation;
    public final boolean hidden;
    public final RectF bounds = new RectF();
    /**
     * Stays null until e() receives a non-null resolver for the gradient-color property.
     * resolveColors checks it each time a shader is built.
     */
    public ConstantKeyframeAnimation colorCallback;

    public GradientFill(com.airbnb.lottie.n lottieDrawable, com.airbnb.lottie.model.layer.a layer, com.airbnb.lottie.model.content.a style) {
        // Passes the style's cap, join and other settings to the base constructor, which runs
        // before any field here is set.
        super(lottieDrawable, layer, style.a_10.toPaintCap(), style.a_11.toPaintJoin(), style.a_12, style.a_7, style.a_9, style.a_13, style.b_4);
        this.name = style.a;
        this.gradientType = style.a_4;
        this.hidden = style.a_14;
        // Truncates toward zero. For example, a value of 320 gives 10 steps and 31 gives 0. With 0
        // steps every rounded value is 0, so the key is always 17 and one shader is reused for the
        // whole animation.
        this.cacheSteps = (int) (lottieDrawable.a_9.b() / 32.0f);
        com.airbnb.lottie.animation.keyframe.a createAnimation = style.a_6.b();
        // The cast throws a ClassCastException if the style's factory returns a different keyframe
        // type. The same applies to the two point animations below.
        this.colorAnimation = (com.airbnb.lottie.animation.keyframe.f) createAnimation;
        // Each animation is handed this object through a() and added to the layer through g(), in
        // the same order for all three.
        createAnimation.a(this);
        layer.g(createAnimation);
        com.airbnb.lottie.animation.keyframe.a createAnimation2 = style.a_8.b();
        this.startPointAnimation = (com.airbnb.lottie.animation.keyframe.j) createAnimation2;
        createAnimation2.a(this);
        layer.g(createAnimation2);
        com.airbnb.lottie.animation.keyframe.a createAnimation3 = style.b.b();
        this.endPointAnimation = (com.airbnb.lottie.animation.keyframe.j) createAnimation3;
        createAnimation3.a(this);
        layer.g(createAnimation3);
    }

    @Override
    public final void c(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Shader shader;
        // Hidden content draws nothing at all, including the base class's drawing.
        if (!this.hidden) {
            a(this.bounds, parentMatrix, false);
            // The key is computed once and used for both the lookup and the store, so a shader
            // built here is found again on the next draw with the same key.
            int key = getCacheKey();
            if (this.gradientType == GradientType.LINEAR) {
                androidx.collection.LongSparseArray cache = this.linearCache;
                // On a hit, the cached shader is reused and no animation values are read.
                shader = (LinearGradient) cache.get(key, null);
                if (shader == null) {
                    PointF startPoint = (PointF) this.startPointAnimation.f();
                    PointF endPoint = (PointF) this.endPointAnimation.f();
                    FloatIntArrays gradientColor = (FloatIntArrays) this.colorAnimation.f();
                    // CLAMP repeats the edge colors beyond the start and end points. The color
                    // override is applied only while the shader is being built.
                    shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, resolveColors(gradientColor.ints), gradientColor.floats, Shader.TileMode.CLAMP);
                    this.linearCache.put((long) key, shader);
                }
            } else {
                androidx.collection.LongSparseArray cache2 = this.radialCache;
                shader = (RadialGradient) cache2.get(key, null);
                if (shader == null) {
                    // The radial shader is centered at the start point, and the end point only
                    // sets the radius.
                    PointF startPoint2 = (PointF) this.startPointAnimation.f();
                    PointF endPoint2 = (PointF) this.endPointAnimation.f();
                    FloatIntArrays gradientColor2 = (FloatIntArrays) this.colorAnimation.f();
                    int[] resolveColors = resolveColors(gradientColor2.ints);
                    float[] positions = gradientColor2.floats;
                    // The radius is the distance from start to end, kept above zero. For example, (0,0) to (3,4)
                    // gives 5.
                    shader = new RadialGradient(startPoint2.x, startPoint2.y, Math.max((float) Math.hypot(endPoint2.x - startPoint2.x, endPoint2.y - startPoint2.y), Float.MIN_VALUE), resolveColors, positions, Shader.TileMode.CLAMP);
                    this.radialCache.put((long) key, shader);
                }
            }
            // Set on every draw, including cache hits, so a cached shader follows the current
            // parent transform.
            shader.setLocalMatrix(parentMatrix);
            // The shader has to be on the paint before super.c runs, because the base drawing uses
            // this paint.
            this.a_9.setShader(shader);
            super.c(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public final void e(ParamsResolver paramsResolver, Object obj) {
        super.e(paramsResolver, obj);
        if (obj == AnimatedProperties.GRADIENT_COLOR) {
            ConstantKeyframeAnimation valueCallbackKeyframeAnimation = this.colorCallback;
            // Removes the previous override animation from a_12 first, so at most one stays
            // registered.
            if (valueCallbackKeyframeAnimation != null) {
                this.a_12.q(valueCallbackKeyframeAnimation);
            }
            // A null resolver clears the override, and later shaders use the animated colors
            // again.
            if (paramsResolver == null) {
                this.colorCallback = null;
                return;
            }
            // Wraps the resolver in a constant animation, hands it this object, and adds it to
            // a_12 in the same way as the constructor's animations.
            this.colorCallback = new ConstantKeyframeAnimation(paramsResolver, null);
            this.colorCallback.a(this);
            this.a_12.g(this.colorCallback);
        }
    }

    /**
     * Returns the input unchanged when there is no override. Otherwise it returns the override's
     * colors.
     */
    public final int[] resolveColors(int[] gradientColors) {
        ConstantKeyframeAnimation animation = this.colorCallback;
        if (animation != null) {
            Integer[] dynamicColors = (Integer[]) animation.f();
            // When the lengths match, the override values are written into the passed array
            // itself.
            if (gradientColors.length == dynamicColors.length) {
                for (int i = 0; i < gradientColors.length; i++) {
                    gradientColors[i] = dynamicColors[i].intValue();
                }
            } else {
                // When the lengths differ, a new array sized to the override is returned. For
                // example, 3 gradient colors with a 2-color override give a new int[2].
                gradientColors = new int[dynamicColors.length];
                for (int i2 = 0; i2 < dynamicColors.length; i2++) {
                    gradientColors[i2] = dynamicColors[i2].intValue();
                }
            }
        }
        return gradientColors;
    }

    /**
     * Builds the cache key from the three animations' a_7 values. Each value is scaled by
     * cacheSteps, rounded, and multiplied in as 31 times itself. Zero factors are skipped, so the
     * key never collapses to 0.
     */
    public final int getCacheKey() {
        int round = Math.round(this.startPointAnimation.a_7 * ((float) this.cacheSteps));
        int round2 = Math.round(this.endPointAnimation.a_7 * ((float) this.cacheSteps));
        int round3 = Math.round(this.colorAnimation.a_7 * ((float) this.cacheSteps));
        // Worked example with cacheSteps 10 and values 0.25, 0.5 and 0: the rounded values are 3,
        // 5 and 0, so the key is 17*31*3 = 1581, then 1581*31*5 = 245055, and the zero is skipped.
        int i = 17;
        if (round != 0) {
            i = 17 * 31 * round;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
