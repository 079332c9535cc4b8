/*
 * Internal holder whose static initializer compares the java.vendor system property with a fixed
 * string; it stores no result and swallows any Throwable.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class AndroidVendorCheck {
    static {
        try {
            "The Android Project".equals(System.getProperty("java.vendor"));
        } catch (Throwable ignored) {
        }
    }
}
