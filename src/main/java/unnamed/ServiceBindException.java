/*
 * Unchecked exception whose message is always the same bind-failure text.
 */
package unnamed;

public final class ServiceBindException extends RuntimeException {
    public ServiceBindException() {
        super("Failed to bind to the service.");
    }
}
