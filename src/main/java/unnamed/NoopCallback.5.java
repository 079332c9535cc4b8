/*
 * Adds nothing to Callback; since it is concrete, Callback declares no abstract methods.
 */
package unnamed;

public final class NoopCallback implements Callback {}
