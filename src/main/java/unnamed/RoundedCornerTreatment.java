/*
 * Adds a rounded corner to a shape path, scaling the radius by interpolation.
 */
package unnamed;

public class RoundedCornerTreatment extends ShapeListener {
    @Override 
    public final void applyCorners(float interpolation, float cornerRadius, com.google.android.material.shape.i shapePath) {
        shapePath.e(
            0.0f, interpolation * cornerRadius, 180.0f, 90.0f);
        // This is the arc's bounding size, twice the scaled radius. For example, radius 8 at
        // interpolation 0.5 gives 8.
        float twoRadius = cornerRadius * 2.0f * interpolation;
        shapePath.a(
            0.0f, 0.0f, twoRadius, twoRadius, (float) 180, (float) 90);
    }
}
