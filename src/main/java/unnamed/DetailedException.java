/*
 * Checked exception whose message constructors run the message through Preconditions.checkNotEmpty
 * before the superclass stores it; the no-argument form takes no message.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class DetailedException extends Exception {
    public DetailedException() {
    }

    public DetailedException(String message) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }

    public DetailedException(String message, Exception cause) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"), cause);
    }
}
