/*
 * Abstract base implementing EventSource that declares no members of its own.
 */
package unnamed;

public abstract class AbstractEventSource implements EventSource {
}
