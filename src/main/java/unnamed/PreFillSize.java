/*
 * PreFillSize equals returns true for any other PreFillSize, and toString returns a fixed text
 * with zero width, height and weight and a null config.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PreFillSize {

    static {
        Bitmap.Config config = Bitmap.Config.RGB_565;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PreFillSize) {
            ((PreFillSize) other).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "PreFillSize{width=0, height=0, config=null, weight=0}";
    }

    public static class Builder {
    }
}
