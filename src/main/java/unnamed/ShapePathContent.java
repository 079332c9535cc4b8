/*
 * Describes one shape path item by name, index, path and hidden flag. It creates content by
 * passing itself, the drawable and the layer to com.airbnb.lottie.animation.content.l.
 */
package unnamed;

public class ShapePathContent implements ContentFactory2 {
  public final String name;
  public final int index;
  public final com.airbnb.lottie.model.animatable.g shapePath;
  public final boolean hidden;

  public ShapePathContent(String name, int index, com.airbnb.lottie.model.animatable.g shapePath, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shapePath = shapePath;
    this.hidden = hidden;
  }

  @Override
  public final ContentItem createContent(com.airbnb.lottie.n lottieDrawable, com.airbnb.lottie.model.layer.a layer) {
    return new com.airbnb.lottie.animation.content.l(lottieDrawable, layer, this);
  }

  /**
   * Leaves out the path and hidden flag, so items that share a name and index print alike.
   */
  @Override
  public final String toString() {
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        '}';
  }
}
