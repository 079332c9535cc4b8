/*
 * Returns fixed toString text for a null type description; the static block fetches the package
 * logger without keeping it.
 */
package unnamed;

import java.util.logging.Logger;

public class NullTypeDescription {
    static {
        Logger.getLogger(NullTypeDescription.class.getPackage().getName());
    }

    @Override
    public final String toString() {
        return "TypeDescription for null (tag='null')";
    }
}
