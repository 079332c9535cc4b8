package unnamed;

/**
 * Implements Callback with no members of its own and adds no behavior.
 */
public final class EmptyCallbackA implements Callback {
}
