/*
 * Holds two static values created once when the class loads, one from the string "ef" and one from
 * "nm" and "v", plus five public instance slots.
 */
package unnamed;

public class ShapeDataParser {
    public static final com.airbnb.lottie.parser.moshi.c.a effectProperty;
    public static final com.airbnb.lottie.parser.moshi.c.a names;
    /**
     * None of these five slots is assigned anywhere in this class.
     */
    public com.airbnb.lottie.model.animatable.a animatableA;
    public com.airbnb.lottie.model.animatable.b animatableB;
    public com.airbnb.lottie.model.animatable.b animatableC;
    public com.airbnb.lottie.model.animatable.b animatableD;
    public com.airbnb.lottie.model.animatable.b animatableE;
    
    static {
        effectProperty = com.airbnb.lottie.parser.moshi.c.a.a("ef");
        names = com.airbnb.lottie.parser.moshi.c.a.a("nm", "v");
    }
}
