/*
 * Mutable float width and height that default to 1 by 1 and print as width, "x", height, so new
 * Size(2, 3) gives "2.0x3.0".
 */
package unnamed;

public class Size {
    public float height;
    public float width;
    
    public Size() {
        this(1.0f, 1.0f);
    }
    
    public Size(final float width, final float height) {
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
