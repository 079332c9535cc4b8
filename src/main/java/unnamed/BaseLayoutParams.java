/*
 * Abstract holder of layout and zoom settings plus abstract hooks that turn int code-word arrays
 * into Label cells or BarModule segments. The constructor sets the defaults. Subclasses supply the
 * decoding methods and may override getTiles, parseRecords and getGridLayers, which return null
 * here.
 */
package unnamed;

import com.app.core.view.table.Label;

public abstract class BaseLayoutParams {
    /**
     * Shared across all instances; the constructor raises it only when Settings2.level is nonzero,
     * and KeyValuePair reads it.
     */
    public static int instanceCount;
    public boolean clipping;
    public float dampingX;
    public float dampingY;
    public boolean enabled;
    public int flags;
    public boolean inverted;
    public int leftBound;
    public int mode;
    public int padding;
    public int bottomBound;
    public int rightBound;
    public int topBound;
    public boolean snapping;
    public int selectedIndex = -1;
    public float offset = 0.0f;
    public float maxScale = 2.0f;
    public float minScale = 1.0f;
    public float zoomX = 1.0f;
    public float zoomY = 1.0f;

    public abstract Label[] getCells(int[] codeWords, boolean isFormatA);
    public abstract BarModule[] getSegments(int[] codeWords);
    public abstract int[] getBlockIndices(TokenParser row);
    public abstract int[] unpack(int[] decoded);
    public abstract int[] decodeHeader(int[] codeWords);

    /**
     * These three hooks return null unless a subclass overrides them, so callers must handle a
     * null array.
     */
    public Label[] getTiles(int[] row) {
        return null;
    }
    public BarModule[] parseRecords(int[] row) {
        return null;
    }
    public BarModule[][] getGridLayers(int[] decoded) {
        return null;
    }

    public abstract boolean supportsFeature(int feature);

    /**
     * Settings2.level is read once, before any field is set, and decides whether this construction
     * is counted in instanceCount.
     */
    public BaseLayoutParams() {
        int i = Settings2.level;
        this.offset = 0.0f;
        this.dampingX = 0.4f;
        this.dampingY = 0.4f;
        this.enabled = true;
        this.inverted = false;
        this.clipping = true;
        this.mode = 0;
        this.snapping = true;
        this.leftBound = -1;
        this.topBound = -1;
        this.rightBound = -1;
        this.bottomBound = -1;
        this.padding = 0;
        this.flags = 0;
        if (i != 0) {
            instanceCount++;
        }
    }
}
