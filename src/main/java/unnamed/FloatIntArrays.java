package unnamed;

/**
 * Holds a float array together with an int array.
 */
public class FloatIntArrays {
    public final float[] floats;
    public final int[] ints;

    /**
     * The arrays are stored as given, not copied, so later changes by the caller show through.
     */
    public FloatIntArrays(float[] floats, int[] ints) {
        this.floats = floats;
        this.ints = ints;
    }
}
