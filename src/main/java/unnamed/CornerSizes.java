/*
 * Holds four public corner size values. When asked for a corner path, it only adds a line to the
 * point (angle, 0) on the ShapePath and ignores the other arguments.
 */
package unnamed;

public class CornerSizes extends CornerShapeBase implements Cloneable {

  public float topLeftSize;
  public float topRightSize;
  public float bottomRightSize;
  public float bottomLeftSize;

  @Override
  public final void addCornerPath(float angle, float interpolation, float extent, com.google.android.material.shape.ShapePath shapePath) {
    shapePath.lineTo(angle, 0);
  }
}
