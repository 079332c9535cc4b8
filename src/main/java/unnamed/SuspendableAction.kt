/*
 * A single suspending operation that takes an enabled flag and returns an untyped result.
 */
package unnamed

public interface SuspendableAction {

    public suspend fun execute(enabled: Boolean): Any?
}
