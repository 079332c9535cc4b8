/*
 * Final Callback implementation with an empty body, inheriting everything.
 */
package unnamed;

public final class EmptyCallbackImplC2 implements Callback {
}
