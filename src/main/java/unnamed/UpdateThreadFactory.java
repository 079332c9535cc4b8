/*
 * Shared factory that names every thread it creates UpdateListenerExecutor, without setting daemon
 * status or priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class UpdateThreadFactory implements ThreadFactory {
  public static final UpdateThreadFactory instance = new UpdateThreadFactory();
  
  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "UpdateListenerExecutor");
  }
}
