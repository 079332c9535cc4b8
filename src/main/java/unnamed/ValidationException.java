/*
 * Checked exception whose message is the given reason, which may be null.
 */
package unnamed;

import java.util.Locale;

public final class ValidationException extends Exception {
    public ValidationException(String reason) {
        super(reason);
        if (reason != null) {
            reason.toLowerCase(Locale.US);
        }
    }
}
