/*
 * Holds one Lottie animatable value in a final field set at construction.
 */
package unnamed;

public class AnimatableHolder {
    public final com.airbnb.lottie.model.animatable.b value;

    public AnimatableHolder(com.airbnb.lottie.model.animatable.b bVar) {
        this.value = bVar;
    }
}
