/*
 * A final subclass of AbstractEventSource that declares no members, so it only inherits behaviour.
 */
package unnamed;

public final class DefaultInstance extends AbstractEventSource {
}
