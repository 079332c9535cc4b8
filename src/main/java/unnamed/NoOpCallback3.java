package unnamed;

/**
 * Callback implementation that declares no members of its own.
 */
public final class NoOpCallback3 implements Callback {
}
