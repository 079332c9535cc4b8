/*
 * Singleton throwable, created once at class load with StacklessThrowable's empty stack trace.
 */
package unnamed;

public final class EmptyStackError extends StacklessThrowable {
   public static final EmptyStackError INSTANCE;

   static {
      INSTANCE = new EmptyStackError();
      INSTANCE.setStackTrace(StacklessThrowable.EMPTY_STACK_TRACE);
   }
}
