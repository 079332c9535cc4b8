/*
 * Immutable description of a shape fill: its name, shape kind, path fill type, color, opacity,
 * start and end animations, and a hidden flag. toContent turns it into a drawable content item by
 * passing the drawable, the layer and this whole description. Each call builds a new content
 * object.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFillData implements ContentFactory2 {
    public final com.airbnb.lottie.model.animatable.c colorAnimation;
    public final com.airbnb.lottie.model.animatable.e endAnimation;
    public final boolean hidden;
    public final com.airbnb.lottie.model.animatable.d opacityAnimation;
    public final com.airbnb.lottie.model.animatable.e startAnimation;
    public final ShapeKind shapeData;
    public final Path.FillType fillType;
    public final String name;

    /**
     * name comes first and hidden last, which differs from the field order. startAnimation and
     * endAnimation share a type, so swapping them compiles unnoticed.
     */
    public ShapeFillData(String name, ShapeKind shapeData, Path.FillType fillType, com.airbnb.lottie.model.animatable.c colorAnimation, com.airbnb.lottie.model.animatable.d opacityAnimation, com.airbnb.lottie.model.animatable.e startAnimation, com.airbnb.lottie.model.animatable.e endAnimation, boolean hidden) {
        this.shapeData = shapeData;
        this.fillType = fillType;
        this.colorAnimation = colorAnimation;
        this.opacityAnimation = opacityAnimation;
        this.startAnimation = startAnimation;
        this.endAnimation = endAnimation;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final ContentItem toContent(com.airbnb.lottie.n drawable, com.airbnb.lottie.model.layer.a layer) {
        return new com.airbnb.lottie.animation.content.e(drawable, layer, this);
    }
}
