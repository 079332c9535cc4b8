/*
 * Final Callback implementation that adds no fields or methods.
 */
package unnamed;

public final class EmptyCallbackImplB2 implements Callback {
}
