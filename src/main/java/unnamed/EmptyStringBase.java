/*
 * Base class whose final toString always returns an empty string.
 */
package unnamed;

public abstract class EmptyStringBase {
    @Override
    public final String toString() {
        return new StringBuilder(0).toString();
    }
}
