/*
 * Immutable description of a filled shape: name, color, opacity, and hidden and fillEnabled flags.
 */
package unnamed;

public class ShapeContentSpec implements ContentFactory2 {
    public final String name;
    public final ColorAnimation color;
    public final com.airbnb.lottie.model.animatable.e opacity;
    public final boolean hidden;
    public final boolean fillEnabled;

    public ShapeContentSpec(
            String name, ColorAnimation color,
            com.airbnb.lottie.model.animatable.e opacity, boolean hidden,
            boolean fillEnabled
    ) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
        this.fillEnabled = fillEnabled;
    }

    /**
     * Builds a new content object from the drawable, the layer and this spec on every call, so
     * each result shares these same field values.
     */
    @Override
    public final ContentItem toContent(com.airbnb.lottie.n drawable, com.airbnb.lottie.model.layer.a layer) {
        return new com.airbnb.lottie.animation.content.c(drawable, layer, this);
    }
}
