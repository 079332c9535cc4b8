/*
 * Implements Callback without declaring any members of its own.
 */
package unnamed;

public final class EmptyProvider implements Callback {}
