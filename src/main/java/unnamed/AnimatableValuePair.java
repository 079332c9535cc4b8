/*
 * Groups two values of type a and two of type b, set once in the constructor and read through
 * public final fields.
 */
package unnamed;

public class AnimatableValuePair {
    public final com.airbnb.lottie.model.animatable.a xValue;
    public final com.airbnb.lottie.model.animatable.a yValue;
    public final com.airbnb.lottie.model.animatable.b xHandle;
    public final com.airbnb.lottie.model.animatable.b yHandle;

    public AnimatableValuePair(com.airbnb.lottie.model.animatable.a x, com.airbnb.lottie.model.animatable.a y,
            com.airbnb.lottie.model.animatable.b xH, com.airbnb.lottie.model.animatable.b yH) {
        this.xValue = x;
        this.yValue = y;
        this.xHandle = xH;
        this.yHandle = yH;
    }
}
