package unnamed;

/**
 * A shared instance whose stack trace is emptied once, when the class is loaded.
 */
public final class EmptyStackError extends StacklessThrowable {
   static {
      EmptyStackError instance = new EmptyStackError();
      instance.setStackTrace(StacklessThrowable.EMPTY_STACK_TRACE);
   }
}
