/*
 * Holder type whose toString returns null rather than a string.
 */
package unnamed;

public final class EmptyValue {

    @Override
    public final String toString() {
        return null;
    }
}
