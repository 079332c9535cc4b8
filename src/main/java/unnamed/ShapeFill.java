/*
 * Immutable description of a shape fill: name, color, opacity, fill type, and enabled and hidden
 * flags. For a given drawable and layer, it creates the drawable content that uses these settings.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill implements ContentFactory2 {


    public final String name;
    public final com.airbnb.lottie.model.animatable.a color;
    /**
     * Path.FillType decides which regions of the path count as inside when it is filled, for
     * example by winding or even-odd rules.
     */
    public final Path.FillType fillType;
    public final boolean fillEnabled;
    public final boolean hidden;
    public final com.airbnb.lottie.model.animatable.d opacity;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, com.airbnb.lottie.model.animatable.a color, com.airbnb.lottie.model.animatable.d opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        // Only fillEnabled's value appears in the output.
        return "ShapeFill{" + "color=" + ", fillEnabled=" + this.fillEnabled + '}';
    }

    @Override
    public final ShapeContent createContent(com.airbnb.lottie.n lottieDrawable, com.airbnb.lottie.model.layer.a baseLayer) {
        // Passes this fill itself, so the new content reads its settings from these fields.
        return new com.airbnb.lottie.animation.content.d(lottieDrawable, baseLayer, this);
    }
}
