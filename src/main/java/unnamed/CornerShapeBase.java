package unnamed;

/**
 * Base class of CornerSizes, with the members CornerSizes overrides.
 */
public abstract class CornerShapeBase {
    public abstract void addCornerPath(float angle, float interpolation, float extent, com.google.android.material.shape.ShapePath shapePath);
}
