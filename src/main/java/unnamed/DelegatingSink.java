package unnamed;

/**
 * Listener implementation that declares no members, adding no behavior of its own.
 */
public class DelegatingSink implements Listener {
}
