/*
 * Unchecked exception for cancellation that always carries the same fixed message.
 */
package unnamed;

public class OperationCanceledException extends RuntimeException {
    public OperationCanceledException() {
        super("The operation has been canceled.");
    }
}
