package unnamed;

/**
 * Final Callback implementation that adds no fields or methods.
 */
public final class NoOpCompletion implements Callback {
}
