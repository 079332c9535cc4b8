/*
 * Final Callback implementation that declares no methods or fields of its own.
 */
package unnamed;

public final class NoOpCallback2 implements Callback {}
