/*
 * ThreadLocal that gives each thread its own new InstanceHolder on that thread's first get.
 */
package unnamed;

public class InstanceThreadLocal extends ThreadLocal<Object> {

  public static class InstanceHolder {}

  @Override
  public final Object initialValue() {
    synchronized (this) {
      return new InstanceHolder();
    }
  }
}
