/*
 * Unchecked exception that carries either a fixed "Context cannot be null" message or a given
 * cause.
 */
package unnamed;

public final class ContextNullException extends RuntimeException {
    public ContextNullException() {
        super("Context cannot be null");
    }

    public ContextNullException(Throwable cause) {
        super(cause);
    }
}
