/*
 * Throws NullPointerException with a String.format message only when the reference is null; the
 * message is formatted only in that case.
 */
package unnamed;

public class Preconditions2 {
    public static void checkNotNull(Object reference, String messageTemplate, Object... messageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageTemplate, messageArgs));
        }
    }
}
