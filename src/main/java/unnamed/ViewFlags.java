/*
 * Mutable bundle of two boolean flags and a counter, all starting false or zero.
 */
package unnamed;

public class ViewFlags {
    public boolean dirty = false;
    public boolean locked = false;
    public int count = 0;
}
