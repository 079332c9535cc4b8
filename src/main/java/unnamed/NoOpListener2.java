package unnamed;

/**
 * Callback implementation with an empty body and no state.
 */
public final class NoOpListener2 implements Callback {
}
