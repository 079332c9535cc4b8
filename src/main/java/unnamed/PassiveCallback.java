/*
 * Implements Callback with no members of its own; final.
 */
package unnamed;

public final class PassiveCallback implements Callback {}
