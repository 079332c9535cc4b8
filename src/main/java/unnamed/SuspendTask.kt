/*
 * One suspending method returning a nullable result, callable only from coroutines.
 */
package unnamed

public interface SuspendTask {
  suspend fun run(): Any?
}
