/*
 * Corner size source that returns one fixed value whatever bounds it is given. Instances holding
 * the same value compare equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FloatCornerSize implements CornerSizeSource {

    public final float cornerSize;

    public FloatCornerSize(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // The bounds are ignored, so the size is absolute rather than relative to the rectangle.
        return cornerSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatCornerSize)) {
            return false;
        }
        FloatCornerSize obj = (FloatCornerSize) o;
        return cornerSize == obj.cornerSize;
    }

    @Override
    public final int hashCode() {
        // Hashes the boxed cornerSize inside a one-element array.
        return Arrays.hashCode(new Object[]{cornerSize});
    }
}
