/*
 * Its toString never returns normally: throw null raises a NullPointerException.
 */
package unnamed;

public class DebugString {
    @Override
    public final String toString() {
        new StringBuilder().append(" start: x: ");
        throw null;
    }
}
