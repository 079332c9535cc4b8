/*
 * Subclasses inherit a final toString that always returns null.
 */
package unnamed;

import java.util.HashMap;

public abstract class NullToStringBase {

    static {
        new HashMap<>();
    }

    @Override
    public final String toString() {
        return null;
    }

}
