/*
 * WrappedApiException subtype that passes a message, and optionally a cause, to its superclass.
 */
package unnamed;

public class ChainedException extends WrappedApiException {
    public ChainedException(String statusMessage) {
        super(statusMessage);
    }

    public ChainedException(String message, Exception cause) {
        super(message, cause);
    }
}
