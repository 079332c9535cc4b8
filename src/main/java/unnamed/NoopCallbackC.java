package unnamed;

/**
 * Empty class implementing Callback; it declares no members of its own.
 */
public final class NoopCallbackC implements Callback {}
