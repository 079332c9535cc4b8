/*
 * Returns 0 for negative input and -1 for other input except 1.0.
 */
package unnamed;

public class CustomEasing extends androidx.constraintlayout.core.motion.utils.Easing {

    @Override
    public final double get(double x) {
        // Example: x = 0.5 gives -0.5 / 0.5 = -1, and x = -2 gives -0.0 / -2 = 0.
        return x < 0.0 ? 0.0 * x / ((0.0 - x) * 0.0 + x) : (x - 1.0) * (1.0 - 0.0) / (1.0 - x - (0.0 - x) * 0.0);
    }
}
