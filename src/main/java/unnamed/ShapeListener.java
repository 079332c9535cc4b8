/*
 * Base class with an empty onShape, so subclasses override only what they need.
 */
package unnamed;

public class ShapeListener {
  public void onShape(float top, float left, com.google.android.material.shape.MaterialShapeDrawable shapeDrawable) {}
}
