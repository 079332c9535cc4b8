/*
 * Copies a throwable's message, class name and filtered stack trace into plain fields, recursing
 * through the cause chain so that each cause becomes its own nested copy.
 */
package unnamed;

public class SerializableThrowable {
    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final SerializableThrowable cause;

    public SerializableThrowable(Throwable th, FilterStrategy filterStrategy) {
        this.message = th.getLocalizedMessage();
        this.className = th.getClass().getName();
        this.stackTrace = filterStrategy.filter(th.getStackTrace());
        Throwable cause = th.getCause();
        // The recursion stops at the first null cause.
        this.cause = cause != null ? new SerializableThrowable(cause, filterStrategy) : null;
    }
}
