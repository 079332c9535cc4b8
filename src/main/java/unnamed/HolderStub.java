package unnamed;

/**
 * Declares no members of its own; it only implements Callback.
 */
public final class HolderStub implements Callback {}
