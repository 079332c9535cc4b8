package unnamed;

/**
 * Implements Callback without adding any fields, methods or behavior.
 */
public final class EmptyCallbackD implements Callback {
}
