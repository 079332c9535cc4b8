package unnamed;

/**
 * Final Callback implementation that declares no fields or methods.
 */
public final class NoOpObserver implements Callback {
}
