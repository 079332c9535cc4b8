/*
 * Immutable description of a Lottie rectangle: name, position, size, corner radius and hidden
 * flag. toContent turns it into drawable content.
 */
package unnamed;

public class RectangleShape implements ContentFactory2 {
    public final AnimatablePoint position;
    public final AnimatablePoint size;
    public final com.airbnb.lottie.model.animatable.b cornerRadius;
    public final String name;
    public final boolean isHidden;

    public RectangleShape(String name, AnimatablePoint position, com.airbnb.lottie.model.animatable.e size, com.airbnb.lottie.model.animatable.b cornerRadius, boolean isHidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.isHidden = isHidden;
    }

    @Override
    public final ShapeContent toContent(com.airbnb.lottie.n drawable, com.airbnb.lottie.model.layer.a layer) {
        // Passes this shape itself, together with the drawable and the layer, to the j
        // constructor.
        return new com.airbnb.lottie.animation.content.j(drawable, layer, this);
    }

    @Override
    public final String toString() {
        // The output omits name, cornerRadius and isHidden.
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}
