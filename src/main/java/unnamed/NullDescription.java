/*
 * Overrides describe() to return a fixed string in which every field reads null.
 */
package unnamed;

public final class NullDescription extends NullAnchor {
    @Override
    public final String describe() {
        return "anchor=null, tag=null, null, value=null";
    }
}
