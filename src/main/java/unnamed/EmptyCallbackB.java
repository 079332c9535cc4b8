package unnamed;

/**
 * Implements Callback and declares no fields or methods of its own.
 */
public final class EmptyCallbackB implements Callback {
}
