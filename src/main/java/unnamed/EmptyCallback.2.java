/*
 * Adds nothing to Callback and overrides nothing; final, so it has no subclasses.
 */
package unnamed;

public final class EmptyCallback implements Callback {}
