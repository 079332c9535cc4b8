/*
 * StacklessThrowable subclass whose class initializer builds an instance and gives it
 * StacklessThrowable.emptyStackTrace.
 */
package unnamed;

public final class NoStackException extends StacklessThrowable {
    static {
        new NoStackException().setStackTrace(StacklessThrowable.emptyStackTrace);
    }
}
