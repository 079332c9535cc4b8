/*
 * Final Callback implementation that declares no members of its own.
 */
package unnamed;

public final class EmptyCallbackImplA2 implements Callback {
}
