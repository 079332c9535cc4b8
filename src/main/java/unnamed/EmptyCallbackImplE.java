/*
 * Final Callback implementation that adds no fields or methods.
 */
package unnamed;

public final class EmptyCallbackImplE implements Callback {
}
