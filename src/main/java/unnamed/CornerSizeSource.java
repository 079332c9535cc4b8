package unnamed;

import android.graphics.RectF;

/**
 * Supertype of FloatCornerSize, with the members FloatCornerSize overrides.
 */
public interface CornerSizeSource {
    float getCornerSize(RectF bounds);
}
