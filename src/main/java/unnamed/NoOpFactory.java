/*
 * Callback implementation with no members of its own declared here.
 */
package unnamed;

public final class NoOpFactory implements Callback {}
